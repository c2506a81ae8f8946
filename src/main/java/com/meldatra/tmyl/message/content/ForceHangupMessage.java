package com.meldatra.tmyl.message.content;

import io.rong.imlib.MessageTag;

/**
 * Flag 0: not stored.
 */
@MessageTag(flag = 0, value = "app:ForceHangupMsg")
public class ForceHangupMessage extends JsonMessage {
    /**
     * uid, cid and desc come from JSON keys of those names. A missing key leaves null.
     */
    private String uid;
    private String cid;
    private String desc;

    public ForceHangupMessage(byte[] data) {
        decode(data);
    }

    public static final Creator<ForceHangupMessage> CREATOR = creator(ForceHangupMessage.class);

    public String getUid() {
        return uid;
    }

    public String getCid() {
        return cid;
    }

    public String getDesc() {
        return desc;
    }
}
