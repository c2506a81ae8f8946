package com.meldatra.tmyl.message.provider;

import com.meldatra.tmyl.message.content.RedEnvelopeMsg;

public class RedEnvelopeMessageProvider extends SummaryProvider<RedEnvelopeMsg> {

    public RedEnvelopeMessageProvider() {
        // Fixed label. The message's content is never read.
        super(RedEnvelopeMsg.class, "[红包]");
    }
}
