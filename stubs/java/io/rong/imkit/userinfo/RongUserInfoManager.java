// Stands in for RongCloud IMKit's RongUserInfoManager: user and group info caches, filled by the app's providers.
package io.rong.imkit.userinfo;

import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class RongUserInfoManager {

    private static final RongUserInfoManager INSTANCE = new RongUserInfoManager();
    private final Map<String, UserInfo> users = new ConcurrentHashMap<>();
    private final Map<String, Group> groups = new ConcurrentHashMap<>();
    private UserDataProvider.UserInfoProvider userInfoProvider;
    private UserDataProvider.GroupInfoProvider groupInfoProvider;
    private boolean cacheUsers;
    private UserInfo currentUserInfo;

    public static RongUserInfoManager getInstance() {
        return INSTANCE;
    }

    public void setUserInfoProvider(UserDataProvider.UserInfoProvider provider, boolean cache) {
        userInfoProvider = provider;
        cacheUsers = cache;
    }

    public void setGroupInfoProvider(UserDataProvider.GroupInfoProvider provider, boolean cache) {
        groupInfoProvider = provider;
    }

    /** The cached user, else what the provider answers (it may answer later through refreshUserInfoCache). */
    public UserInfo getUserInfo(String userId) {
        UserInfo info = userId == null ? null : users.get(userId);
        if (info == null && userId != null && userInfoProvider != null) {
            info = userInfoProvider.getUserInfo(userId);
            if (info != null && cacheUsers) users.put(userId, info);
        }
        return info;
    }

    public void refreshUserInfoCache(UserInfo info) {
        users.put(info.getUserId(), info);
    }

    public void refreshGroupInfoCache(Group group) {
        groups.put(group.getId(), group);
    }

    public void setCurrentUserInfo(UserInfo info) {
        currentUserInfo = info;
        refreshUserInfoCache(info);
    }
}
