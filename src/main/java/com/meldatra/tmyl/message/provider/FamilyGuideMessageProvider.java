package com.meldatra.tmyl.message.provider;

import com.meldatra.tmyl.message.content.FamilyGuideMessage;

public class FamilyGuideMessageProvider extends SummaryProvider<FamilyGuideMessage> {

    public FamilyGuideMessageProvider() {
        // Fixed label. The message's content is never read.
        super(FamilyGuideMessage.class, "[家族指引]");
    }
}
