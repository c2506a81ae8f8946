/*
 * greenDAO entity that stores a user id with a long time value. time is a primitive, so an unset
 * object holds 0, which matches the NOT NULL column. id and userId may be null, and the DAO fills
 * id on insert.
 */
package com.meldatra.tmyl.bean.db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * When the one-key match hint was last shown to a user.
 */
@Entity
public class OnekeyMatchHintEntity {
    @Id(autoincrement = true)
    private Long id;
    private String userId;
    private long time;

    public OnekeyMatchHintEntity(Long id, String userId, long time) {
        this.id = id;
        this.userId = userId;
        this.time = time;
    }

    public OnekeyMatchHintEntity() {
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

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
