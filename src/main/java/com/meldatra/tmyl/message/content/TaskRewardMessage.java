package com.meldatra.tmyl.message.content;

import java.io.Serializable;

import io.rong.imlib.MessageTag;

/**
 * Flag 0: not stored, not counted unread. No fields.
 */
@MessageTag(flag = 0, value = "app:TaskRewardMsg")
public class TaskRewardMessage extends JsonMessage implements Serializable {
    public TaskRewardMessage(byte[] data) {
        decode(data);
    }

    public static final Creator<TaskRewardMessage> CREATOR = creator(TaskRewardMessage.class);
}
