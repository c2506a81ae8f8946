package com.meldatra.tmyl.message.provider;

import com.meldatra.tmyl.message.content.MomentAndGiftMessage;

public class MomentAndGiftMessageProvider extends SummaryProvider<MomentAndGiftMessage> {

    public MomentAndGiftMessageProvider() {
        // Fixed label. The message's content is never read.
        super(MomentAndGiftMessage.class, "[动态]");
    }
}
