package com.meldatra.tmyl.message.provider;

import com.meldatra.tmyl.message.content.RoomInviteMessage;

public class RoomInviteMessageProvider extends SummaryProvider<RoomInviteMessage> {

    public RoomInviteMessageProvider() {
        // Fixed label. The message's content is never read.
        super(RoomInviteMessage.class, "[房间邀请]");
    }
}
