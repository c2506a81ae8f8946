package com.meldatra.tmyl.message.content;

import io.rong.imlib.MessageTag;

/**
 * Flag 0: not stored.
 */
@MessageTag(flag = 0, value = "app:MsgDeleteMsg")
public class MsgDeleteMessage extends JsonMessage {
    /**
     * msgId and uid come from JSON keys of those names. Missing keys leave null.
     */
    private String msgId;
    private String uid;

    public MsgDeleteMessage(byte[] data) {
        decode(data);
    }

    public static final Creator<MsgDeleteMessage> CREATOR = creator(MsgDeleteMessage.class);

    public String getMsgId() {
        return msgId;
    }

    public String getUid() {
        return uid;
    }
}
