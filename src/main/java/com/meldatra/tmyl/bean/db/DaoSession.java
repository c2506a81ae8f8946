package com.meldatra.tmyl.bean.db;

import java.util.Map;

import org.b.a.c.d_2;
import org.b.a.c_2;
import org.b.a.d.a_2;

/**
 * Holds one DAO per entity type; every DAO built here shares this session, and each entity class
 * maps to exactly one registered DAO.
 */
public class DaoSession extends c_2 {

    private final a_2 chatSendGiftHintEntityDaoConfig;

    private final a_2 chatTextLengthHintEntityDaoConfig;

    private final a_2 configEntityDaoConfig;

    private final a_2 friendEntityDaoConfig;

    private final a_2 groupMemberBlockEntityDaoConfig;

    private final a_2 onekeyMatchHintEntityDaoConfig;

    private final ChatSendGiftHintEntityDao chatSendGiftHintEntityDao;

    private final ChatTextLengthHintEntityDao chatTextLengthHintEntityDao;

    private final ConfigEntityDao configEntityDao;

    private final FriendEntityDao friendEntityDao;

    private final GroupMemberBlockEntityDao groupMemberBlockEntityDao;

    private final OnekeyMatchHintEntityDao onekeyMatchHintEntityDao;

    public DaoSession(org.b.a.b.a_2 db, d_2 identityScopeType, Map<Class<? extends org.b.a.a_2<?, ?>>,
            a_2> daoConfigMap) {
        super(db);

        // Each config is taken from the shared map and cloned via bdh() so the identity scope set
        // next applies to this session only; a map missing any of these DAO classes makes get()
        // return null and the constructor throw.
        chatSendGiftHintEntityDaoConfig = daoConfigMap.get(ChatSendGiftHintEntityDao.class).bdh();
        // The scope must be set before the DAO is constructed below, because the DAO reads its
        // config when built.
        chatSendGiftHintEntityDaoConfig.a(identityScopeType);

        chatTextLengthHintEntityDaoConfig = daoConfigMap.get(ChatTextLengthHintEntityDao.class).bdh();
        chatTextLengthHintEntityDaoConfig.a(identityScopeType);

        configEntityDaoConfig = daoConfigMap.get(ConfigEntityDao.class).bdh();
        configEntityDaoConfig.a(identityScopeType);

        friendEntityDaoConfig = daoConfigMap.get(FriendEntityDao.class).bdh();
        friendEntityDaoConfig.a(identityScopeType);

        groupMemberBlockEntityDaoConfig = daoConfigMap.get(GroupMemberBlockEntityDao.class).bdh();
        groupMemberBlockEntityDaoConfig.a(identityScopeType);

        onekeyMatchHintEntityDaoConfig = daoConfigMap.get(OnekeyMatchHintEntityDao.class).bdh();
        onekeyMatchHintEntityDaoConfig.a(identityScopeType);

        // DAOs are created only after all six configs carry their scope; reordering these blocks
        // would hand a DAO a config without it.
        chatSendGiftHintEntityDao = new ChatSendGiftHintEntityDao(chatSendGiftHintEntityDaoConfig, this);
        chatTextLengthHintEntityDao = new ChatTextLengthHintEntityDao(chatTextLengthHintEntityDaoConfig, this);
        configEntityDao = new ConfigEntityDao(configEntityDaoConfig, this);
        friendEntityDao = new FriendEntityDao(friendEntityDaoConfig, this);
        groupMemberBlockEntityDao = new GroupMemberBlockEntityDao(groupMemberBlockEntityDaoConfig, this);
        onekeyMatchHintEntityDao = new OnekeyMatchHintEntityDao(onekeyMatchHintEntityDaoConfig, this);

        // Registration lets the base session route generic entity calls by class; an entity left
        // unregistered here cannot be handled through those calls.
        registerDao(ChatSendGiftHintEntity.class, chatSendGiftHintEntityDao);
        registerDao(ChatTextLengthHintEntity.class, chatTextLengthHintEntityDao);
        registerDao(ConfigEntity.class, configEntityDao);
        registerDao(FriendEntity.class, friendEntityDao);
        registerDao(GroupMemberBlockEntity.class, groupMemberBlockEntityDao);
        registerDao(OnekeyMatchHintEntity.class, onekeyMatchHintEntityDao);
    }

    /**
     * Calls bdj() on each of the six configs; a newly added entity needs its config listed here
     * too, or it is left out.
     */
    public void clear() {
        chatSendGiftHintEntityDaoConfig.bdj();
        chatTextLengthHintEntityDaoConfig.bdj();
        configEntityDaoConfig.bdj();
        friendEntityDaoConfig.bdj();
        groupMemberBlockEntityDaoConfig.bdj();
        onekeyMatchHintEntityDaoConfig.bdj();
    }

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
