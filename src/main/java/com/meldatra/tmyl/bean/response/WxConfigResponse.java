/*
 * Carries a single app id string, read through one getter.
 */
package com.meldatra.tmyl.bean.response;

public class WxConfigResponse {
    private String appId;

    public String getAppId() {
        return appId;
    }
}
