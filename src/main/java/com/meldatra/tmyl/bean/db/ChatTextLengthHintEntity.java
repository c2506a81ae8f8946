/*
 * A greenDAO entity row holding a per-user count: an auto-increment Long id, a user id string and
 * an int count, stored through ChatTextLengthHintEntityDao. The id is null until insert, when the
 * DAO fills it in. count is a primitive, so a new instance starts at 0.
 */
package com.meldatra.tmyl.bean.db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * How often the short-reply hint was shown to a user.
 */
@Entity
public class ChatTextLengthHintEntity {
    @Id(autoincrement = true)
    private Long id;
    private String userId;
    private int count;

    public ChatTextLengthHintEntity(Long id, String userId, int count) {
        this.id = id;
        this.userId = userId;
        this.count = count;
    }

    public ChatTextLengthHintEntity() {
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

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
