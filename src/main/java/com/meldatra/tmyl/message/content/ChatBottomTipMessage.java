package com.meldatra.tmyl.message.content;

import io.rong.imlib.MessageTag;

@MessageTag(flag = 0, value = "app:ChatBottomTipMsg")
public class ChatBottomTipMessage extends JsonMessage {
    private String targetId;
    private int type;
    private String title;
    private String content;
    private String link;

    /**
     * Built locally for sending. Each field becomes a JSON key of the same name. Gson skips null
     * fields by default, so a null link is left out and decodes back as null.
     */
    public ChatBottomTipMessage(String targetId, int type, String title, String content, String link) {
        this.targetId = targetId;
        this.type = type;
        this.title = title;
        this.content = content;
        this.link = link;
    }

    public ChatBottomTipMessage(byte[] data) {
        decode(data);
    }

    public static final Creator<ChatBottomTipMessage> CREATOR = creator(ChatBottomTipMessage.class);

    public String getTargetId() {
        return targetId;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getLink() {
        return link;
    }
}
