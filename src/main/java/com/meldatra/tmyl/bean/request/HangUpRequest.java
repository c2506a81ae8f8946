/*
 * Carries one call id, set only by the constructor and never exposed.
 */
package com.meldatra.tmyl.bean.request;

public class HangUpRequest {
    private String callId;

    public HangUpRequest(String callId) {
        this.callId = callId;
    }
}
