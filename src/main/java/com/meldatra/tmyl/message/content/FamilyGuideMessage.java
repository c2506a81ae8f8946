package com.meldatra.tmyl.message.content;

import io.rong.imlib.MessageTag;

/**
 * Flag 3: stored and counted unread. No fields.
 */
@MessageTag(flag = 3, value = "app:FamilyGuideMsg")
public class FamilyGuideMessage extends JsonMessage {
    public FamilyGuideMessage(byte[] data) {
        decode(data);
    }

    public static final Creator<FamilyGuideMessage> CREATOR = creator(FamilyGuideMessage.class);
}
