/*
 * Pairs a mobile number with a code, both fixed when the object is constructed.
 */
package com.meldatra.tmyl.bean.request;

public class LoginMobileRequest {
    private String mobile;
    private String code;

    public LoginMobileRequest(String mobile, String code) {
        this.mobile = mobile;
        this.code = code;
    }
}
