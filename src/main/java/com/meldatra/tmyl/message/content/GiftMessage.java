package com.meldatra.tmyl.message.content;

import io.rong.imlib.MessageTag;

/**
 * Flag 3: stored and counted unread.
 */
@MessageTag(flag = 3, value = "app:GiftMsg")
public class GiftMessage extends JsonMessage {
    /**
     * Field names are the JSON keys. Renaming one breaks decoding of payloads already in use.
     */
    private String giftName;
    private String receiverId;
    private String animateUrl;
    private String capsuleMachineAnimate;

    public GiftMessage(byte[] data) {
        decode(data);
    }

    public static final Creator<GiftMessage> CREATOR = creator(GiftMessage.class);

    public String getGiftName() {
        return giftName;
    }

    public String getReceiverId() {
        return receiverId;
    }

    public String getAnimateUrl() {
        return animateUrl;
    }

    public String getCapsuleMachineAnimate() {
        return capsuleMachineAnimate;
    }
}
