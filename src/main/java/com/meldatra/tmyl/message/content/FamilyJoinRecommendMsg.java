package com.meldatra.tmyl.message.content;

import io.rong.imlib.MessageTag;

/**
 * Flag 3: stored and counted unread. No fields.
 */
@MessageTag(flag = 3, value = "app:FamilyJoinRecommendMsg")
public class FamilyJoinRecommendMsg extends JsonMessage {
    public FamilyJoinRecommendMsg(byte[] data) {
        decode(data);
    }

    public static final Creator<FamilyJoinRecommendMsg> CREATOR = creator(FamilyJoinRecommendMsg.class);
}
