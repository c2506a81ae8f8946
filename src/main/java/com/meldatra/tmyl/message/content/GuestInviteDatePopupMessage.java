package com.meldatra.tmyl.message.content;

import io.rong.imlib.MessageTag;

/**
 * Flag 0: not stored, not counted unread. No fields.
 */
@MessageTag(flag = 0, value = "app:GuestInviteDatePopupMsg")
public class GuestInviteDatePopupMessage extends JsonMessage {
    public GuestInviteDatePopupMessage(byte[] data) {
        decode(data);
    }

    public static final Creator<GuestInviteDatePopupMessage> CREATOR = creator(GuestInviteDatePopupMessage.class);
}
