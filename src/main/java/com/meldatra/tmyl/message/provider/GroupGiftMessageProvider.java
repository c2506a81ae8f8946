package com.meldatra.tmyl.message.provider;

import com.meldatra.tmyl.message.content.GroupGiftMsg;

public class GroupGiftMessageProvider extends SummaryProvider<GroupGiftMsg> {

    public GroupGiftMessageProvider() {
        // Fixed label. The message's content is never read.
        super(GroupGiftMsg.class, "[礼物]");
    }
}
