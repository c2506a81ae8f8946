package com.meldatra.tmyl.message.content;

import io.rong.imlib.MessageTag;

/**
 * Flag 3: stored and counted unread.
 */
@MessageTag(flag = 3, value = "app:ClickableMsg")
public class ClickableMsg extends JsonMessage {
    private String content;

    public ClickableMsg(byte[] data) {
        decode(data);
    }

    public static final Creator<ClickableMsg> CREATOR = creator(ClickableMsg.class);

    public String getContent() {
        // Null when the key is missing. The provider then shows empty text.
        return content;
    }
}
