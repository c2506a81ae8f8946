/*
 * Maps ChatTextLengthHintEntity to its SQLite table through greenDAO's AbstractDao hooks. The
 * schema methods create and drop the table. bindValues and the two readEntity methods move the
 * three fields between an entity and a statement or cursor, always in the order id, user id,
 * count. After an insert, updateKeyAfterInsert writes the new row id back into the entity, so
 * later updates and deletes can find the row by its key.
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
 * DAO for table "CHAT_TEXT_LENGTH_HINT_ENTITY".
 */
public class ChatTextLengthHintEntityDao extends AbstractDao<ChatTextLengthHintEntity, Long> {

    public static final String TABLENAME = "CHAT_TEXT_LENGTH_HINT_ENTITY";

    /**
     * Properties of entity ChatTextLengthHintEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the primary-key flag set, stored in the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, String.class, "userId", false, "USER_ID");
        public final static Property Count = new Property(2, int.class, "count", false, "COUNT");
    }

    public ChatTextLengthHintEntityDao(DaoConfig config) {
        super(config);
    }

    public ChatTextLengthHintEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set, creating a table that already exists is a no-op instead of an
        // error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"CHAT_TEXT_LENGTH_HINT_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," + // 0: id
                "\"USER_ID\" TEXT," + // 1: userId
                "\"COUNT\" INTEGER NOT NULL);"); // 2: count
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHAT_TEXT_LENGTH_HINT_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ChatTextLengthHintEntity entity) {
        // Clears the bindings left by the last entity that used this reused statement, so a null
        // id or user id binds NULL and not an old value.
        stmt.clearBindings();

        Long id = entity.getId();
        // With no id bound, the AUTOINCREMENT primary key receives a new value from SQLite on
        // insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
        // The int count is bound with bindLong, which widens it without loss; reading it back uses
        // getInt.
        stmt.bindLong(3, entity.getCount());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ChatTextLengthHintEntity entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
        stmt.bindLong(3, entity.getCount());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns, starting at offset.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ChatTextLengthHintEntity readEntity(Cursor cursor, int offset) {
        // NULL in _id or USER_ID becomes null; COUNT is NOT NULL and is read directly as an int.
        ChatTextLengthHintEntity entity = new ChatTextLengthHintEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
            cursor.getInt(offset + 2) //
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ChatTextLengthHintEntity entity, int offset) {
        // Overwrites all three fields of an existing instance from the row at offset.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCount(cursor.getInt(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(ChatTextLengthHintEntity entity, long rowId) {
        // The row id of an INTEGER PRIMARY KEY row equals its _id, so it becomes the entity's id
        // and is also returned as the key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ChatTextLengthHintEntity entity) {
        // A null entity yields a null key.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ChatTextLengthHintEntity entity) {
        // The entity must not be null here; any non-null id counts as a key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows this entity to be updated by its key.
        return true;
    }
}
