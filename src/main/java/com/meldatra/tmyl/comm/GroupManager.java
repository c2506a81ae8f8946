package com.meldatra.tmyl.comm;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Group chats: which members' messages a group hides.
 */
public class GroupManager {
    private static final GroupManager INSTANCE = new GroupManager();
    private final MemberFilter memberFilter = new MemberFilter();

    public static GroupManager getInstance() {
        return INSTANCE;
    }

    public MemberFilter getMemberFilter() {
        return memberFilter;
    }

    public static class MemberFilter {
        private final Map<String, Set<String>> blocked = new ConcurrentHashMap<>();

        public boolean shouldBlock(String groupId, String senderId) {
            Set<String> members = blocked.get(groupId);
            return members != null && members.contains(senderId);
        }
    }
}
