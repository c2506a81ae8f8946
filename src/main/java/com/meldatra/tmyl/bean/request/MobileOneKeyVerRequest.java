/*
 * Carries one token string, fixed by the constructor, with no setter.
 */
package com.meldatra.tmyl.bean.request;

public class MobileOneKeyVerRequest {
    private String token;

    public MobileOneKeyVerRequest(String token) {
        this.token = token;
    }
}
