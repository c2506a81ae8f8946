package com.meldatra.tmyl.message.content;

import io.rong.imlib.MessageTag;

/**
 * No fields of its own: only the type, user and extra travel.
 */
@MessageTag(flag = 0, value = "app:CheckUpdateMsg")
public class CheckUpdateMessage extends JsonMessage {
    public CheckUpdateMessage(byte[] data) {
        decode(data);
    }

    public static final Creator<CheckUpdateMessage> CREATOR = creator(CheckUpdateMessage.class);
}
