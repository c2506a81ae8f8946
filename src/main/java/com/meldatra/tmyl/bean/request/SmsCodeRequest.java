/*
 * Carries one mobile number, fixed at construction and never exposed.
 */
package com.meldatra.tmyl.bean.request;

public class SmsCodeRequest {
    private String mobile;

    public SmsCodeRequest(String mobile) {
        this.mobile = mobile;
    }
}
