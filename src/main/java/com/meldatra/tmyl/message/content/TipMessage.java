package com.meldatra.tmyl.message.content;

import io.rong.imlib.MessageTag;

/**
 * Flag 1: stored but not counted unread.
 */
@MessageTag(flag = 1, value = "app:TipMsg")
public class TipMessage extends JsonMessage {
    /**
     * Null when the key is missing.
     */
    private String content;

    public TipMessage(byte[] data) {
        decode(data);
    }

    public static final Creator<TipMessage> CREATOR = creator(TipMessage.class);

    public String getContent() {
        return content;
    }
}
