package com.meldatra.tmyl.message.provider;

import com.meldatra.tmyl.message.content.LocMessage;

public class LocMessageProvider extends SummaryProvider<LocMessage> {

    public LocMessageProvider() {
        // Fixed label. The message's content is never read.
        super(LocMessage.class, "[位置]");
    }
}
