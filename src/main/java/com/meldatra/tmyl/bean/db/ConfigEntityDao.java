/*
 * Persists ConfigEntity key/value pairs in a two-column table whose primary key is the key string
 * itself, not a generated number. Statement indexes 1 and 2 and cursor offsets 0 and 1 follow the
 * Properties ordinals. Because the key comes from the entity, an insert assigns nothing new, and
 * updateKeyAfterInsert only returns the entity's own key.
 */
package com.meldatra.tmyl.bean.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CONFIG_ENTITY".
 */
public class ConfigEntityDao extends AbstractDao<ConfigEntity, String> {

    public static final String TABLENAME = "CONFIG_ENTITY";

    /**
     * Properties of entity ConfigEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key string is the primary key, with the flag set, in column KEY.
         */
        public final static Property Key = new Property(0, String.class, "key", true, "KEY");
        public final static Property Value = new Property(1, String.class, "value", false, "VALUE");
    }

    public ConfigEntityDao(DaoConfig config) {
        super(config);
    }

    public ConfigEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // KEY is TEXT PRIMARY KEY NOT NULL: a plain insert of a key that already exists conflicts,
        // and an entity whose key is null is refused.
        db.execSQL("CREATE TABLE " + constraint + "\"CONFIG_ENTITY\" (" + //
                "\"KEY\" TEXT PRIMARY KEY NOT NULL," + // 0: key
                "\"VALUE\" TEXT);"); // 1: value
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CONFIG_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ConfigEntity entity) {
        // Clears values left by the previous use of this reused statement, so a null field binds
        // NULL.
        stmt.clearBindings();

        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(1, key);
        }

        String value = entity.getValue();
        // A null value is stored as NULL, since VALUE has no NOT NULL rule.
        if (value != null) {
            stmt.bindString(2, value);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ConfigEntity entity) {
        stmt.clearBindings();

        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(1, key);
        }

        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(2, value);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is text, so it is read with getString; a NULL cell gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public ConfigEntity readEntity(Cursor cursor, int offset) {
        // ConfigEntity has only a no-argument constructor, so the entity is created empty and then
        // filled by the in-place readEntity below.
        ConfigEntity entity = new ConfigEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ConfigEntity entity, int offset) {
        entity.setKey(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setValue(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    protected final String updateKeyAfterInsert(ConfigEntity entity, long rowId) {
        // rowId is ignored. With a text primary key the SQLite row id is not the entity's key, so
        // the entity's own key is returned unchanged.
        return entity.getKey();
    }

    @Override
    public String getKey(ConfigEntity entity) {
        if (entity != null) {
            return entity.getKey();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ConfigEntity entity) {
        // Any non-null key counts, whether or not a row with that key exists yet.
        return entity.getKey() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
