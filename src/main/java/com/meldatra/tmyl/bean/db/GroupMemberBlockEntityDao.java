/*
 * Maps GroupMemberBlockEntity objects to GROUP_MEMBER_BLOCK_ENTITY rows for greenDAO's
 * AbstractDao. DaoMaster calls the static DDL methods, and greenDAO calls the rest when it
 * inserts, updates, loads and keys entities. The three columns keep one order everywhere: _id at
 * 0, GROUP_ID at 1 and USER_ID at 2 in Properties and in the cursor reads. The 1-based statement
 * binds shift each of these up by one.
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
 * DAO for table "GROUP_MEMBER_BLOCK_ENTITY".
 */
public class GroupMemberBlockEntityDao extends AbstractDao<GroupMemberBlockEntity, Long> {

    public static final String TABLENAME = "GROUP_MEMBER_BLOCK_ENTITY";

    /**
     * Properties of entity GroupMemberBlockEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * QueryBuilder conditions on GROUP_ID go through this property, e.g. GroupId.eq(groupId).
         */
        public final static Property GroupId = new Property(1, String.class, "groupId", false, "GROUP_ID");
        public final static Property UserId = new Property(2, String.class, "userId", false, "USER_ID");
    }

    public GroupMemberBlockEntityDao(DaoConfig config) {
        super(config);
    }

    public GroupMemberBlockEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // There is no unique constraint on GROUP_ID and USER_ID, so a repeated insert adds another
        // row with a new _id.
        db.execSQL("CREATE TABLE " + constraint + "\"GROUP_MEMBER_BLOCK_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," + // 0: id
                "\"GROUP_ID\" TEXT," + // 1: groupId
                "\"USER_ID\" TEXT);"); // 2: userId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GROUP_MEMBER_BLOCK_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GroupMemberBlockEntity entity) {
        // Nulls are skipped, not bound. Without this clear, a reused statement could carry an
        // earlier entity's groupId or userId into this row.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String groupId = entity.getGroupId();
        if (groupId != null) {
            stmt.bindString(2, groupId);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            // Statement index 3 matches cursor index 2, because binds are 1-based and cursor
            // columns are 0-based.
            stmt.bindString(3, userId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, GroupMemberBlockEntity entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String groupId = entity.getGroupId();
        if (groupId != null) {
            stmt.bindString(2, groupId);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(3, userId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public GroupMemberBlockEntity readEntity(Cursor cursor, int offset) {
        // offset lets this entity be read from a wider cursor. With offset 4, the columns read are
        // 4, 5 and 6.
        GroupMemberBlockEntity entity = new GroupMemberBlockEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) //
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, GroupMemberBlockEntity entity, int offset) {
        // Refreshes an existing object in place rather than allocating a new one. All three fields
        // are overwritten, including with nulls.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setGroupId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUserId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(GroupMemberBlockEntity entity, long rowId) {
        // Stores the SQLite row id as the key so that later updates and deletes address this row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(GroupMemberBlockEntity entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(GroupMemberBlockEntity entity) {
        // Unlike getKey, this does not check the entity for null, so callers must pass an object.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
