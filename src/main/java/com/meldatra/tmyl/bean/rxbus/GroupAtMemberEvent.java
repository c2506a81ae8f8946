/*
 * Event holding a user id and a display name, both set in the constructor.
 */
package com.meldatra.tmyl.bean.rxbus;

public class GroupAtMemberEvent {
    private String userId;
    private String name;

    public GroupAtMemberEvent(String userId, String name) {
        this.userId = userId;
        this.name = name;
    }
}
