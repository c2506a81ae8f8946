/*
 * A greenDAO entity row: an auto-increment Long id, a target id string and a long time, stored
 * through ChatSendGiftHintEntityDao. The id stays null until the row is inserted, when the DAO
 * fills it in. The DAO builds entities from a cursor with the three-argument constructor.
 */
package com.meldatra.tmyl.bean.db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A chat partner the send-gift hint was shown for, and when.
 */
@Entity
public class ChatSendGiftHintEntity {
    @Id(autoincrement = true)
    private Long id;
    private String targetId;
    /**
     * A primitive, so an unset time is 0 and is always written to the NOT NULL TIME column.
     */
    private long time;

    public ChatSendGiftHintEntity(Long id, String targetId, long time) {
        this.id = id;
        this.targetId = targetId;
        this.time = time;
    }

    public ChatSendGiftHintEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
