package com.meldatra.tmyl.message.content;

import io.rong.imlib.MessageTag;

/**
 * Flag 0: not stored. On receipt, MessageReceiveListener posts it on the bus.
 */
@MessageTag(flag = 0, value = "app:CallMsg")
public class CallMessage extends JsonMessage {
    private String id;
    private String avatar;
    private String nickname;

    public CallMessage(byte[] data) {
        decode(data);
    }

    public static final Creator<CallMessage> CREATOR = creator(CallMessage.class);

    public String getId() {
        return id;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }
}
