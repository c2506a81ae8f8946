/*
 * Carries one uid string, fixed by the constructor, with no setter.
 */
package com.meldatra.tmyl.bean.request;

public class UserClanRequest {
    private String uid;

    public UserClanRequest(String uid) {
        this.uid = uid;
    }
}
