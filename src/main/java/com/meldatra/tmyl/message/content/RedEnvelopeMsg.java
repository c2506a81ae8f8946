package com.meldatra.tmyl.message.content;

import io.rong.imlib.MessageTag;

/**
 * Flag 3: stored and counted unread. No fields.
 */
@MessageTag(flag = 3, value = "app:RedEnvelopeMsg")
public class RedEnvelopeMsg extends JsonMessage {
    public RedEnvelopeMsg(byte[] data) {
        decode(data);
    }

    public static final Creator<RedEnvelopeMsg> CREATOR = creator(RedEnvelopeMsg.class);
}
