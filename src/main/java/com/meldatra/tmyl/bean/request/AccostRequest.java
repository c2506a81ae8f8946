/*
 * Request that carries only the target userId, fixed at construction.
 */
package com.meldatra.tmyl.bean.request;

public class AccostRequest {
    private String userId;

    public AccostRequest(String userId) {
        this.userId = userId;
    }
}
