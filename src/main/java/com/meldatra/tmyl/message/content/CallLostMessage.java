package com.meldatra.tmyl.message.content;

import io.rong.imlib.MessageTag;

/**
 * Flag 3: stored and counted unread.
 */
@MessageTag(flag = 3, value = "app:CallLostMsg")
public class CallLostMessage extends JsonMessage {
    /**
     * The provider shows any value other than 1, including a missing 0, as video.
     */
    private int type;

    /** type 1: a voice call, 2: a video call. */
    public CallLostMessage(int type) {
        this.type = type;
    }

    public CallLostMessage(byte[] data) {
        decode(data);
    }

    public static final Creator<CallLostMessage> CREATOR = creator(CallLostMessage.class);

    public int getType() {
        return type;
    }
}
