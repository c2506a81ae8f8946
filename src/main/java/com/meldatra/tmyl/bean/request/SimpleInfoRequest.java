/*
 * Carries one user id, fixed by the constructor, with no setter.
 */
package com.meldatra.tmyl.bean.request;

public class SimpleInfoRequest {
    private String userId;

    public SimpleInfoRequest(String userId) {
        this.userId = userId;
    }
}
