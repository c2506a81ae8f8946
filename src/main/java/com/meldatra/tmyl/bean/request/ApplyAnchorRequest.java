/*
 * Request holding a referrer id and a master id, both set by the constructor.
 */
package com.meldatra.tmyl.bean.request;

public class ApplyAnchorRequest {
    private String referrerId;
    private String masterId;

    public ApplyAnchorRequest(String referrerId, String masterId) {
        this.referrerId = referrerId;
        this.masterId = masterId;
    }
}
