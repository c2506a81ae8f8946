package com.meldatra.tmyl.message.content;

import io.rong.imlib.MessageTag;

/**
 * Flag 0: not stored and not counted unread.
 */
@MessageTag(flag = 0, value = "app:IntimacyMsg")
public class IntimacyMessage extends JsonMessage {
    private String targetId;
    private String targetNickname;
    private String targetAvatar;
    /**
     * Carried as a string, not a number.
     */
    private String intimacy;
    /**
     * Gson reads the key "isIntimacy" by field name. A missing key leaves false.
     */
    private boolean isIntimacy;

    public IntimacyMessage(byte[] data) {
        decode(data);
    }

    public static final Creator<IntimacyMessage> CREATOR = creator(IntimacyMessage.class);

    public String getTargetId() {
        return targetId;
    }

    public String getTargetNickname() {
        return targetNickname;
    }

    public String getTargetAvatar() {
        return targetAvatar;
    }

    public String getIntimacy() {
        return intimacy;
    }

    public boolean getIsIntimacy() {
        return isIntimacy;
    }
}
