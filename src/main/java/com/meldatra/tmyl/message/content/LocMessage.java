package com.meldatra.tmyl.message.content;

import io.rong.imlib.MessageTag;

/**
 * Flag 3: stored and counted unread. No fields.
 */
@MessageTag(flag = 3, value = "app:LocMsg")
public class LocMessage extends JsonMessage {
    public LocMessage(byte[] data) {
        decode(data);
    }

    public static final Creator<LocMessage> CREATOR = creator(LocMessage.class);
}
