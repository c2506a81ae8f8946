/*
 * MemberFilter looks up the block list in the greenDAO database "tmyl.db". The singleton opens its
 * session lazily the first time it is needed and keeps it for the life of the process.
 */
package com.meldatra.tmyl.comm;

import com.meldatra.tmyl.bean.db.DaoMaster;
import com.meldatra.tmyl.bean.db.DaoSession;
import com.meldatra.tmyl.bean.db.GroupMemberBlockEntityDao;

import org.greenrobot.greendao.database.Database;

/**
 * Group chats: which members' messages a group hides, kept in the app's database.
 */
public class GroupManager {
    public static final String DB_NAME = "tmyl.db";
    private static final GroupManager INSTANCE = new GroupManager();
    private final MemberFilter memberFilter = new MemberFilter();
    private DaoSession daoSession;

    public static GroupManager getInstance() {
        return INSTANCE;
    }

    public MemberFilter getMemberFilter() {
        return memberFilter;
    }

    /**
     * Synchronized so that concurrent first calls open only one session. Requires
     * DialogHelper.init to have run, because the open helper uses its application context.
     */
    synchronized DaoSession getDaoSession() {
        if (daoSession == null) {
            daoSession = new DaoMaster(new DaoMaster.OpenHelper(DialogHelper.getAppContext(), DB_NAME) {
                @Override
                public void onUpgrade(Database db, int oldVersion, int newVersion) {
                    // createAllTables with ifNotExists true adds any missing tables and keeps
                    // existing ones with their rows.
                    DaoMaster.createAllTables(db, true);
                }
            }.getWritableDb()).newSession();
        }
        return daoSession;
    }

    public static class MemberFilter {

        public boolean shouldBlock(String groupId, String senderId) {
            // True when at least one row pairs this group with this sender.
            return INSTANCE.getDaoSession().getGroupMemberBlockEntityDao().queryBuilder()
                    .where(GroupMemberBlockEntityDao.Properties.GroupId.eq(groupId),
                            GroupMemberBlockEntityDao.Properties.UserId.eq(senderId))
                    .count() > 0;
        }
    }
}
