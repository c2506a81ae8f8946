/*
 * Maps ChatSendGiftHintEntity to its SQLite table for greenDAO's AbstractDao. createTable and
 * dropTable manage the schema. bindValues writes an entity into a prepared statement, while
 * readEntity and readKey read one back from a cursor. updateKeyAfterInsert copies the
 * database-assigned row id into the entity. All of these share one column order: id, target id,
 * time, at cursor offsets 0 to 2 and statement indexes 1 to 3.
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
 * DAO for table "CHAT_SEND_GIFT_HINT_ENTITY".
 */
public class ChatSendGiftHintEntityDao extends AbstractDao<ChatSendGiftHintEntity, Long> {

    public static final String TABLENAME = "CHAT_SEND_GIFT_HINT_ENTITY";

    /**
     * Properties of entity ChatSendGiftHintEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the primary-key flag set; its column name _id differs from the field
         * name.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property TargetId = new Property(1, String.class, "targetId", false, "TARGET_ID");
        public final static Property Time = new Property(2, long.class, "time", false, "TIME");
    }

    public ChatSendGiftHintEntityDao(DaoConfig config) {
        super(config);
    }

    public ChatSendGiftHintEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, the statement does nothing if the table already exists, so
        // repeated calls do not fail.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"CHAT_SEND_GIFT_HINT_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," + // 0: id
                "\"TARGET_ID\" TEXT," + // 1: targetId
                "\"TIME\" INTEGER NOT NULL);"); // 2: time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHAT_SEND_GIFT_HINT_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ChatSendGiftHintEntity entity) {
        // Statements are reused, so clearing first matters. Without it, an entity with a null id
        // or target id would carry the previous entity's value in that slot; a cleared slot binds
        // NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves _id NULL, and SQLite then assigns the next AUTOINCREMENT row id on
        // insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String targetId = entity.getTargetId();
        if (targetId != null) {
            stmt.bindString(2, targetId);
        }
        // time is a primitive, so it is always bound, as 0 if it was never set.
        stmt.bindLong(3, entity.getTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ChatSendGiftHintEntity entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String targetId = entity.getTargetId();
        if (targetId != null) {
            stmt.bindString(2, targetId);
        }
        stmt.bindLong(3, entity.getTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset marks where this entity's columns begin in the row, so the same code can read a
        // cursor whose columns for this table do not start at 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ChatSendGiftHintEntity readEntity(Cursor cursor, int offset) {
        // Built through the all-fields constructor. A NULL in a nullable column becomes null,
        // while TIME, being NOT NULL, is read directly as a long.
        ChatSendGiftHintEntity entity = new ChatSendGiftHintEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
            cursor.getLong(offset + 2) //
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ChatSendGiftHintEntity entity, int offset) {
        // Refills an existing instance in place, using the same column mapping as the constructor
        // path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTargetId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTime(cursor.getLong(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(ChatSendGiftHintEntity entity, long rowId) {
        // For an INTEGER PRIMARY KEY column the SQLite row id is the _id value itself, so it is
        // stored back into the entity as its id.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ChatSendGiftHintEntity entity) {
        // Returns null for a null entity instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ChatSendGiftHintEntity entity) {
        // An entity counts as having a key once its id is set. Unlike getKey, this reads from the
        // entity directly, so the entity must not be null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows this entity to be updated by its key.
        return true;
    }
}
