package com.meldatra.tmyl.message.provider;

import com.meldatra.tmyl.message.content.MiniInviteMessage;

public class MiniInviteMessageProvider extends SummaryProvider<MiniInviteMessage> {

    public MiniInviteMessageProvider() {
        // Fixed label. The message's content is never read.
        super(MiniInviteMessage.class, "[邀请]");
    }
}
