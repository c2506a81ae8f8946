package com.meldatra.tmyl.message.content;

import io.rong.imlib.MessageTag;

/**
 * Flag 3: stored and counted unread. No fields.
 */
@MessageTag(flag = 3, value = "app:RoomInviteMsg")
public class RoomInviteMessage extends JsonMessage {
    public RoomInviteMessage(byte[] data) {
        decode(data);
    }

    public static final Creator<RoomInviteMessage> CREATOR = creator(RoomInviteMessage.class);
}
