package com.meldatra.tmyl.message.provider;

import com.meldatra.tmyl.message.content.NewFamilyMemberMsg;

public class NewFamilyMemberMessageProvider extends SummaryProvider<NewFamilyMemberMsg> {

    public NewFamilyMemberMessageProvider() {
        // Fixed label. The message's content is never read.
        super(NewFamilyMemberMsg.class, "[新成员]");
    }
}
