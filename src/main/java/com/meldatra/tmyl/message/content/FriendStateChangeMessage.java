package com.meldatra.tmyl.message.content;

import io.rong.imlib.MessageTag;

/**
 * Flag 0: not stored, not counted unread. No fields.
 */
@MessageTag(flag = 0, value = "app:FriendStateChangeMsg")
public class FriendStateChangeMessage extends JsonMessage {
    public FriendStateChangeMessage(byte[] data) {
        decode(data);
    }

    public static final Creator<FriendStateChangeMessage> CREATOR = creator(FriendStateChangeMessage.class);
}
