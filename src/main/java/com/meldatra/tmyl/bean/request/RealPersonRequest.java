/*
 * Carries a scene string and a token, each set by its own setter and never read here.
 */
package com.meldatra.tmyl.bean.request;

public class RealPersonRequest {
    private String scene;
    private String token;

    public void setScene(String scene) {
        this.scene = scene;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
