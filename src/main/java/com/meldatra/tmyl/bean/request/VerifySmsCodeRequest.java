/*
 * Pairs a mobile number with a code, both fixed at construction, in the same shape as
 * LoginMobileRequest.
 */
package com.meldatra.tmyl.bean.request;

public class VerifySmsCodeRequest {
    private String mobile;
    private String code;

    public VerifySmsCodeRequest(String mobile, String code) {
        this.mobile = mobile;
        this.code = code;
    }
}
