package com.meldatra.tmyl.message.content;

import io.rong.imlib.MessageTag;

/**
 * Flag 0: not stored, not counted unread. No fields.
 */
@MessageTag(flag = 0, value = "app:UserWalletChangeMsg")
public class UserWalletChangeMessage extends JsonMessage {
    public UserWalletChangeMessage(byte[] data) {
        decode(data);
    }

    public static final Creator<UserWalletChangeMessage> CREATOR = creator(UserWalletChangeMessage.class);
}
