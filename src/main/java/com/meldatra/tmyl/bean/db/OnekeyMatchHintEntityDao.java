/*
 * Maps OnekeyMatchHintEntity objects to ONEKEY_MATCH_HINT_ENTITY rows for greenDAO. DaoMaster
 * calls createTable and dropTable, and AbstractDao calls the binding, reading and key callbacks
 * during inserts, updates and loads. Unlike the string column, TIME is a primitive long declared
 * NOT NULL, so it is bound and read without a null check. The column order _id, USER_ID, TIME is
 * shared by every method.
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
 * DAO for table "ONEKEY_MATCH_HINT_ENTITY".
 */
public class OnekeyMatchHintEntityDao extends AbstractDao<OnekeyMatchHintEntity, Long> {

    public static final String TABLENAME = "ONEKEY_MATCH_HINT_ENTITY";

    /**
     * Properties of entity OnekeyMatchHintEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, String.class, "userId", false, "USER_ID");
        /**
         * long.class, not Long.class, matches both the primitive field and the NOT NULL column.
         */
        public final static Property Time = new Property(2, long.class, "time", false, "TIME");
    }

    public OnekeyMatchHintEntityDao(DaoConfig config) {
        super(config);
    }

    public OnekeyMatchHintEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"ONEKEY_MATCH_HINT_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," + // 0: id
                "\"USER_ID\" TEXT," + // 1: userId
                "\"TIME\" INTEGER NOT NULL);"); // 2: time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ONEKEY_MATCH_HINT_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OnekeyMatchHintEntity entity) {
        // Clearing matters because null ids and userIds are skipped rather than bound, so stale
        // values from an earlier entity must not survive.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
        // Bound unconditionally because a primitive cannot be null. An unset time is written as 0.
        stmt.bindLong(3, entity.getTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, OnekeyMatchHintEntity entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
        stmt.bindLong(3, entity.getTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public OnekeyMatchHintEntity readEntity(Cursor cursor, int offset) {
        // Column offset+2 is read with no isNull check, which relies on the NOT NULL column to
        // keep NULL out.
        OnekeyMatchHintEntity entity = new OnekeyMatchHintEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
            cursor.getLong(offset + 2) //
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, OnekeyMatchHintEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTime(cursor.getLong(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(OnekeyMatchHintEntity entity, long rowId) {
        // Stores the SQLite row id as the key, so later updates and deletes find this row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(OnekeyMatchHintEntity entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(OnekeyMatchHintEntity entity) {
        // Dereferences entity directly, so callers must not pass null here, unlike getKey.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
