/*
 * Request naming the chat target id and its ChatSource, filled through setters. Fields left unset
 * remain null.
 */
package com.meldatra.tmyl.bean.request;

import com.meldatra.tmyl.bean.emums.ChatSource;

public class BeforeChatRequest {
    private String targetId;
    private ChatSource chatSource;

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public void setChatSource(ChatSource chatSource) {
        this.chatSource = chatSource;
    }
}
