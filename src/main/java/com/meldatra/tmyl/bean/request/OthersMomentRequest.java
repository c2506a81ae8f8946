/*
 * Adds a uid to the page number it inherits from PagerRequest.
 */
package com.meldatra.tmyl.bean.request;

public class OthersMomentRequest extends PagerRequest {
    private String uid;

    public void setUid(String uid) {
        this.uid = uid;
    }
}
