/*
 * Event pairing an auth result flag with a token string; both are set once and are only read
 * afterwards.
 */
package com.meldatra.tmyl.bean.rxbus;

public class HeadAuthEvent {
    private boolean auth;
    private String token;

    public HeadAuthEvent(boolean auth, String token) {
        this.auth = auth;
        this.token = token;
    }

    public boolean isAuth() {
        return auth;
    }

    public String getToken() {
        return token;
    }
}
