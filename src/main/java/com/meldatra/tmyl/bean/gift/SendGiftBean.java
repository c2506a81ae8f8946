/*
 * Holds a message object, a target id and an int duration, all fixed at construction.
 */
package com.meldatra.tmyl.bean.gift;

public class SendGiftBean {
    private Object message;
    private String targetId;
    private int duration;

    public SendGiftBean(Object message, String targetId, int duration) {
        this.message = message;
        this.targetId = targetId;
        this.duration = duration;
    }
}
