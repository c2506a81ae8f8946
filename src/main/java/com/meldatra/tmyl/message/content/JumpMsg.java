package com.meldatra.tmyl.message.content;

import io.rong.imlib.MessageTag;

/**
 * Flag 3: stored and counted unread. No fields.
 */
@MessageTag(flag = 3, value = "app:JumpMsg")
public class JumpMsg extends JsonMessage {
    public JumpMsg(byte[] data) {
        decode(data);
    }

    public static final Creator<JumpMsg> CREATOR = creator(JumpMsg.class);
}
