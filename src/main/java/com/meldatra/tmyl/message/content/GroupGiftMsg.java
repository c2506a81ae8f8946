package com.meldatra.tmyl.message.content;

import io.rong.imlib.MessageTag;

/**
 * Flag 3: stored and counted unread. No fields.
 */
@MessageTag(flag = 3, value = "app:GroupGiftMsg")
public class GroupGiftMsg extends JsonMessage {
    public GroupGiftMsg(byte[] data) {
        decode(data);
    }

    public static final Creator<GroupGiftMsg> CREATOR = creator(GroupGiftMsg.class);
}
