package com.meldatra.tmyl.message.content;

import io.rong.imlib.MessageTag;

/**
 * Flag 1: stored but not counted unread.
 */
@MessageTag(flag = 1, value = "app:TipHtmlMsg")
public class TipHtmlMessage extends JsonMessage {
    /**
     * HTML. The provider renders its markup in the summary.
     */
    private String content;

    public TipHtmlMessage(byte[] data) {
        decode(data);
    }

    public static final Creator<TipHtmlMessage> CREATOR = creator(TipHtmlMessage.class);

    public String getContent() {
        return content;
    }
}
