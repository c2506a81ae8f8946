/*
 * Carries one code string, which stays null until setCode is called.
 */
package com.meldatra.tmyl.bean.request;

public class LoginWxRequest {
    private String code;

    public void setCode(String code) {
        this.code = code;
    }
}
