/*
 * Builds one greenDAO session over a single Database that holds six DAOs, one per entity type. The
 * constructor clones each DAO's config from the shared map and gives the clone this session's
 * identity scope. It then builds each DAO against its clone and this session, and registers it
 * under its entity class so the base session's entity-level calls reach it. The getters return the
 * same DAO instances for the whole session, and clear() empties the identity scopes held in the
 * six config fields.
 */
package com.meldatra.tmyl.bean.db;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session config clones; each holds the identity scope its DAO caches entities in, and
     * clear() reaches those scopes only through these fields.
     */
    private final DaoConfig chatSendGiftHintEntityDaoConfig;

    private final DaoConfig chatTextLengthHintEntityDaoConfig;

    private final DaoConfig configEntityDaoConfig;

    private final DaoConfig friendEntityDaoConfig;

    private final DaoConfig groupMemberBlockEntityDaoConfig;

    private final DaoConfig onekeyMatchHintEntityDaoConfig;

    /**
     * Built once in the constructor and final, so every getter call returns the same DAO instance
     * for this session.
     */
    private final ChatSendGiftHintEntityDao chatSendGiftHintEntityDao;

    private final ChatTextLengthHintEntityDao chatTextLengthHintEntityDao;

    private final ConfigEntityDao configEntityDao;

    private final FriendEntityDao friendEntityDao;

    private final GroupMemberBlockEntityDao groupMemberBlockEntityDao;

    private final OnekeyMatchHintEntityDao onekeyMatchHintEntityDao;

    /**
     * db goes to the base class and is reached by every DAO through this session;
     * identityScopeType picks the kind of cache each cloned config gets.
     */
    public DaoSession(Database db, IdentityScopeType identityScopeType, Map<Class<? extends AbstractDao<?, ?>>,
            DaoConfig> daoConfigMap) {
        super(db);

        // Each config is taken from the shared map and cloned via clone() so the identity scope set
        // next applies to this session only; a map missing any of these DAO classes makes get()
        // return null and the constructor throw.
        chatSendGiftHintEntityDaoConfig = daoConfigMap.get(ChatSendGiftHintEntityDao.class).clone();
        chatSendGiftHintEntityDaoConfig.initIdentityScope(identityScopeType);

        chatTextLengthHintEntityDaoConfig = daoConfigMap.get(ChatTextLengthHintEntityDao.class).clone();
        chatTextLengthHintEntityDaoConfig.initIdentityScope(identityScopeType);

        configEntityDaoConfig = daoConfigMap.get(ConfigEntityDao.class).clone();
        configEntityDaoConfig.initIdentityScope(identityScopeType);

        friendEntityDaoConfig = daoConfigMap.get(FriendEntityDao.class).clone();
        friendEntityDaoConfig.initIdentityScope(identityScopeType);

        groupMemberBlockEntityDaoConfig = daoConfigMap.get(GroupMemberBlockEntityDao.class).clone();
        groupMemberBlockEntityDaoConfig.initIdentityScope(identityScopeType);

        onekeyMatchHintEntityDaoConfig = daoConfigMap.get(OnekeyMatchHintEntityDao.class).clone();
        onekeyMatchHintEntityDaoConfig.initIdentityScope(identityScopeType);

        // The DAOs are created only after every config has its identity scope, since a greenDAO
        // DAO reads its config's identity scope when it is constructed.
        chatSendGiftHintEntityDao = new ChatSendGiftHintEntityDao(chatSendGiftHintEntityDaoConfig, this);
        chatTextLengthHintEntityDao = new ChatTextLengthHintEntityDao(chatTextLengthHintEntityDaoConfig, this);
        configEntityDao = new ConfigEntityDao(configEntityDaoConfig, this);
        friendEntityDao = new FriendEntityDao(friendEntityDaoConfig, this);
        groupMemberBlockEntityDao = new GroupMemberBlockEntityDao(groupMemberBlockEntityDaoConfig, this);
        onekeyMatchHintEntityDao = new OnekeyMatchHintEntityDao(onekeyMatchHintEntityDaoConfig, this);

        // Registration maps each entity class to its DAO, so the base session's insert, update,
        // delete and load calls on an entity object find the right DAO; an entity class left out
        // here fails those calls.
        registerDao(ChatSendGiftHintEntity.class, chatSendGiftHintEntityDao);
        registerDao(ChatTextLengthHintEntity.class, chatTextLengthHintEntityDao);
        registerDao(ConfigEntity.class, configEntityDao);
        registerDao(FriendEntity.class, friendEntityDao);
        registerDao(GroupMemberBlockEntity.class, groupMemberBlockEntityDao);
        registerDao(OnekeyMatchHintEntity.class, onekeyMatchHintEntityDao);
    }

    /**
     * Calls clearIdentityScope() on each of the six configs; a newly added entity needs its config
     * listed here too, or it is left out.
     */
    public void clear() {
        chatSendGiftHintEntityDaoConfig.clearIdentityScope();
        chatTextLengthHintEntityDaoConfig.clearIdentityScope();
        configEntityDaoConfig.clearIdentityScope();
        friendEntityDaoConfig.clearIdentityScope();
        groupMemberBlockEntityDaoConfig.clearIdentityScope();
        onekeyMatchHintEntityDaoConfig.clearIdentityScope();
    }

    /**
     * Returns the DAO built in the constructor, sharing this session's Database and the identity
     * scope set on its cloned config.
     */
    public ChatSendGiftHintEntityDao getChatSendGiftHintEntityDao() {
        return chatSendGiftHintEntityDao;
    }

    public ChatTextLengthHintEntityDao getChatTextLengthHintEntityDao() {
        return chatTextLengthHintEntityDao;
    }

    public ConfigEntityDao getConfigEntityDao() {
        return configEntityDao;
    }

    public FriendEntityDao getFriendEntityDao() {
        return friendEntityDao;
    }

    public GroupMemberBlockEntityDao getGroupMemberBlockEntityDao() {
        return groupMemberBlockEntityDao;
    }

    public OnekeyMatchHintEntityDao getOnekeyMatchHintEntityDao() {
        return onekeyMatchHintEntityDao;
    }

}
