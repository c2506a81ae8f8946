package com.meldatra.tmyl.message.content;

import io.rong.imlib.MessageTag;

/**
 * Flag 0: the IM kit neither stores this message nor counts it unread.
 */
@MessageTag(flag = 0, value = "app:AccostExtraAwardMsg")
public class AccostExtraAwardMessage extends JsonMessage {
    public AccostExtraAwardMessage(byte[] data) {
        decode(data);
    }

    public static final Creator<AccostExtraAwardMessage> CREATOR = creator(AccostExtraAwardMessage.class);
}
