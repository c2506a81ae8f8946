package com.meldatra.tmyl.comm;

import com.meldatra.tmyl.bean.db.DaoMaster;
import com.meldatra.tmyl.bean.db.DaoSession;
import com.meldatra.tmyl.bean.db.GroupMemberBlockEntityDao;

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

    synchronized DaoSession getDaoSession() {
        if (daoSession == null) {
            daoSession = DaoMaster.newDevSession(DialogHelper.getAppContext(), DB_NAME);
        }
        return daoSession;
    }

    public static class MemberFilter {

        public boolean shouldBlock(String groupId, String senderId) {
            return INSTANCE.getDaoSession().getGroupMemberBlockEntityDao().queryBuilder()
                    .where(GroupMemberBlockEntityDao.Properties.GroupId.eq(groupId),
                            GroupMemberBlockEntityDao.Properties.UserId.eq(senderId))
                    .count() > 0;
        }
    }
}
