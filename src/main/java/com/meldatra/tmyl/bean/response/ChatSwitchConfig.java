/*
 * Five boolean display switches with getters only: four are named hide and one show. Each reads
 * false when never set, so by default nothing is hidden and quick reply is not shown.
 */
package com.meldatra.tmyl.bean.response;

public class ChatSwitchConfig {
    private boolean hideBottomSendBox;
    private boolean hideSendGift;
    private boolean hideSendPicMsg;
    private boolean hideCall;
    private boolean showQuickReply;

    public boolean isHideBottomSendBox() {
        return hideBottomSendBox;
    }

    public boolean isHideSendGift() {
        return hideSendGift;
    }

    public boolean isHideSendPicMsg() {
        return hideSendPicMsg;
    }

    public boolean isHideCall() {
        return hideCall;
    }

    public boolean isShowQuickReply() {
        return showQuickReply;
    }
}
