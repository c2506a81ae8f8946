package com.meldatra.tmyl.message.content;

import io.rong.imlib.MessageTag;

/**
 * Flag 0: not stored, not counted unread. No fields.
 */
@MessageTag(flag = 0, value = "app:RoomInvitePopupMsg")
public class RoomInvitePopupMessage extends JsonMessage {
    public RoomInvitePopupMessage(byte[] data) {
        decode(data);
    }

    public static final Creator<RoomInvitePopupMessage> CREATOR = creator(RoomInvitePopupMessage.class);
}
