package com.meldatra.tmyl.message.content;

import io.rong.imlib.MessageTag;

/**
 * Flag 0: not stored and not counted unread.
 */
@MessageTag(flag = 0, value = "app:PopupNoticeMsg")
public class PopupNoticeMessage extends JsonMessage {
    private String targetId;
    private String content;
    /**
     * Zero when the key is missing.
     */
    private int waitSecond;
    /** A link notice opens linkInfo's chat when tapped; any other notice counts down and closes. */
    private boolean linkNotice;
    /**
     * Null when the key is missing.
     */
    private LinkInfo linkInfo;

    public PopupNoticeMessage(byte[] data) {
        decode(data);
    }

    public static final Creator<PopupNoticeMessage> CREATOR = creator(PopupNoticeMessage.class);

    public String getTargetId() {
        return targetId;
    }

    public String getContent() {
        return content;
    }

    public int getWaitSecond() {
        return waitSecond;
    }

    public boolean isLinkNotice() {
        return linkNotice;
    }

    public LinkInfo getLinkInfo() {
        return linkInfo;
    }

    /**
     * Static, so Gson can build it without an enclosing PopupNoticeMessage.
     */
    public static class LinkInfo {
        /** JSON of the user to chat with: {"id": ..., "nickname": ...}. */
        private String content;

        public String getContent() {
            return content;
        }
    }
}
