/*
 * Bundles a target id, a ChatType, a message type and text, all fixed at construction. msgType is
 * declared as Object, so any value is accepted without a type check.
 */
package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.emums.ChatType;

public class BeforeSendCheckRequest {
    private String targetId;
    private ChatType chatType;
    private Object msgType;
    private String text;

    public BeforeSendCheckRequest(String targetId, ChatType chatType, Object msgType, String text) {
        this.targetId = targetId;
        this.chatType = chatType;
        this.msgType = msgType;
        this.text = text;
    }
}
