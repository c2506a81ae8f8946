/*
 * Request pairing a mobile number with a code, both set at construction.
 */
package com.meldatra.tmyl.bean.request;

public class BindMobileRequest {
    private String mobile;
    private String code;

    public BindMobileRequest(String mobile, String code) {
        this.mobile = mobile;
        this.code = code;
    }
}
