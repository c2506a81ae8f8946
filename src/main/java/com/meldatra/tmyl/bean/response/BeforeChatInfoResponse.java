/*
 * Carries a target user's id, nickname, avatar and remark, three ints, an alert flag with its
 * message, two tip strings, a ChatSwitchConfig and a ChatBottomTipMessage. It has only getters, so
 * it can be filled only reflectively, for example by a JSON parser.
 */
package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.message.content.ChatBottomTipMessage;

public class BeforeChatInfoResponse {
    private String targetUid;
    private String nickname;
    private String avatar;
    private String remark;
    /**
     * These three ints stay zero when not filled, so a real zero cannot be told apart from a
     * missing value.
     */
    private int msgPrice;
    private int targetLv;
    private int second;
    /**
     * Because the field name already starts with "is", its getter is named isIsalert.
     */
    private boolean isalert;
    private String alertMsg;
    private String connectHelperTip;
    private String sendPicBlockToast;
    /**
     * These two object fields stay null when the data omits them, so callers must check before
     * reading their members.
     */
    private ChatSwitchConfig switchConfig;
    private ChatBottomTipMessage bottomTipMsg;

    public String getTargetUid() {
        return targetUid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getRemark() {
        return remark;
    }

    public int getMsgPrice() {
        return msgPrice;
    }

    public int getTargetLv() {
        return targetLv;
    }

    public int getSecond() {
        return second;
    }

    public boolean isIsalert() {
        return isalert;
    }

    public String getAlertMsg() {
        return alertMsg;
    }

    public String getConnectHelperTip() {
        return connectHelperTip;
    }

    public String getSendPicBlockToast() {
        return sendPicBlockToast;
    }

    public ChatSwitchConfig getSwitchConfig() {
        return switchConfig;
    }

    public ChatBottomTipMessage getBottomTipMsg() {
        return bottomTipMsg;
    }
}
