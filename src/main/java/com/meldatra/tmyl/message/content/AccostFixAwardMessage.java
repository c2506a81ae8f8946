package com.meldatra.tmyl.message.content;

import io.rong.imlib.MessageTag;

/**
 * Flag 0: not stored and not counted unread.
 */
@MessageTag(flag = 0, value = "app:AccostFixAwardMsg")
public class AccostFixAwardMessage extends JsonMessage {
    /**
     * Filled from the JSON key "msgId".
     */
    private String msgId;

    public AccostFixAwardMessage(byte[] data) {
        decode(data);
    }

    public static final Creator<AccostFixAwardMessage> CREATOR = creator(AccostFixAwardMessage.class);

    public String getMsgId() {
        return msgId;
    }
}
