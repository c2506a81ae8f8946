package com.meldatra.tmyl.message.content;

import io.rong.imlib.MessageTag;

/**
 * Flag 3: stored and counted unread. No fields.
 */
@MessageTag(flag = 3, value = "app:MomentAndGiftMsg")
public class MomentAndGiftMessage extends JsonMessage {
    public MomentAndGiftMessage(byte[] data) {
        decode(data);
    }

    public static final Creator<MomentAndGiftMessage> CREATOR = creator(MomentAndGiftMessage.class);
}
