/*
 * Pairs a target id with a gift id, both fixed by the constructor, with no setters.
 */
package com.meldatra.tmyl.bean.request;

public class V2SendGiftRequest {
    private String targetId;
    private String giftId;

    public V2SendGiftRequest(String targetId, String giftId) {
        this.targetId = targetId;
        this.giftId = giftId;
    }
}
