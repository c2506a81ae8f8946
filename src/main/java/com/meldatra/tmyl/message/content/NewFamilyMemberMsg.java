package com.meldatra.tmyl.message.content;

import io.rong.imlib.MessageTag;

/**
 * Flag 3: stored and counted unread. No fields.
 */
@MessageTag(flag = 3, value = "app:NewFamilyMemberMsg")
public class NewFamilyMemberMsg extends JsonMessage {
    public NewFamilyMemberMsg(byte[] data) {
        decode(data);
    }

    public static final Creator<NewFamilyMemberMsg> CREATOR = creator(NewFamilyMemberMsg.class);
}
