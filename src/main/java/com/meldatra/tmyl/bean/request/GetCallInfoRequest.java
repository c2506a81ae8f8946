/*
 * Carries a single call id, fixed at construction; there is no setter.
 */
package com.meldatra.tmyl.bean.request;

public class GetCallInfoRequest {
    private String callId;

    public GetCallInfoRequest(String callId) {
        this.callId = callId;
    }
}
