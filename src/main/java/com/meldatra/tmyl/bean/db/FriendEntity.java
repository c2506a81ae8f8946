/*
 * greenDAO entity that holds one friend's user id per row. A null id marks an object not yet
 * inserted, and the DAO fills it from the new row id on insert.
 */
package com.meldatra.tmyl.bean.db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A user the current user is friends with.
 */
@Entity
public class FriendEntity {
    @Id(autoincrement = true)
    private Long id;
    private String userId;

    public FriendEntity(Long id, String userId) {
        this.id = id;
        this.userId = userId;
    }

    public FriendEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
