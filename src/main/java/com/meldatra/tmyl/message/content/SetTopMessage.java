package com.meldatra.tmyl.message.content;

import io.rong.imlib.MessageTag;

@MessageTag(flag = 0, value = "app:SetTopMsg")
public class SetTopMessage extends JsonMessage {
    /**
     * A missing key reads as false, the same as an explicit false.
     */
    private boolean setTop;

    public SetTopMessage(byte[] data) {
        decode(data);
    }

    public static final Creator<SetTopMessage> CREATOR = creator(SetTopMessage.class);

    public boolean isSetTop() {
        return setTop;
    }
}
