package com.meldatra.tmyl.message.content;

import io.rong.imlib.MessageTag;

/**
 * Flag 0: not stored, not counted unread. No fields.
 */
@MessageTag(flag = 0, value = "app:SystemWarningPopMsg")
public class SystemWarningPopMessage extends JsonMessage {
    public SystemWarningPopMessage(byte[] data) {
        decode(data);
    }

    public static final Creator<SystemWarningPopMessage> CREATOR = creator(SystemWarningPopMessage.class);
}
