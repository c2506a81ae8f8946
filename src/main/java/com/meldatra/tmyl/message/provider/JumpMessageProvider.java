package com.meldatra.tmyl.message.provider;

import com.meldatra.tmyl.message.content.JumpMsg;

public class JumpMessageProvider extends SummaryProvider<JumpMsg> {

    public JumpMessageProvider() {
        // Fixed label. The message's content is never read.
        super(JumpMsg.class, "[链接]");
    }
}
