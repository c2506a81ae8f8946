package com.meldatra.tmyl.message.provider;

import com.meldatra.tmyl.message.content.FamilyJoinRecommendMsg;

public class FamilyJoinRecommendMessageProvider extends SummaryProvider<FamilyJoinRecommendMsg> {

    public FamilyJoinRecommendMessageProvider() {
        // Fixed label. The message's content is never read.
        super(FamilyJoinRecommendMsg.class, "[家族推荐]");
    }
}
