/*
 * greenDAO entity that pairs a group id with a user id. The table has no unique constraint, so the
 * same pair can be stored more than once, each copy with its own id. The id stays null until the
 * DAO assigns it on insert.
 */
package com.meldatra.tmyl.bean.db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A group member whose messages the current user hides in that group.
 */
@Entity
public class GroupMemberBlockEntity {
    @Id(autoincrement = true)
    private Long id;
    private String groupId;
    private String userId;

    public GroupMemberBlockEntity(Long id, String groupId, String userId) {
        this.id = id;
        this.groupId = groupId;
        this.userId = userId;
    }

    public GroupMemberBlockEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
