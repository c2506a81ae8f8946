package com.meldatra.tmyl.message.content;

import io.rong.imlib.MessageTag;

/**
 * Flag 0: not stored, not counted unread. No fields.
 */
@MessageTag(flag = 0, value = "app:MiniInviteMsg")
public class MiniInviteMessage extends JsonMessage {
    public MiniInviteMessage(byte[] data) {
        decode(data);
    }

    public static final Creator<MiniInviteMessage> CREATOR = creator(MiniInviteMessage.class);
}
