package com.meldatra.tmyl.message.content;

import com.meldatra.tmyl.bean.emums.CallType;

import io.rong.imlib.MessageTag;

/**
 * Flag 0: not stored.
 */
@MessageTag(flag = 0, value = "app:OneKeyMatchCallMsg")
public class OneKeyMatchCallMessage extends JsonMessage {
    private String from;
    private String to;
    /**
     * Decoded by constant name. Gson gives null for a name CallType lacks.
     */
    private CallType callType;
    /**
     * False when the key is missing.
     */
    private boolean autoAnswer;

    public OneKeyMatchCallMessage(byte[] data) {
        decode(data);
    }

    public static final Creator<OneKeyMatchCallMessage> CREATOR = creator(OneKeyMatchCallMessage.class);

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public CallType getCallType() {
        return callType;
    }

    public boolean isAutoAnswer() {
        return autoAnswer;
    }
}
