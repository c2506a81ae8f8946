/*
 * Holds a page of HomeUserResponse entries plus three feature flags, all read-only. getData()
 * returns null when unset, and each flag defaults to false.
 */
package com.meldatra.tmyl.bean.response;

import java.util.List;

public class ListHomeWithFilterResponse {
    private List<HomeUserResponse> data;
    private boolean enableHundredResponse;
    private boolean enableTopicSquare;
    private boolean enableChatTribe;

    public List<HomeUserResponse> getData() {
        return data;
    }

    public boolean isEnableHundredResponse() {
        return enableHundredResponse;
    }

    public boolean isEnableTopicSquare() {
        return enableTopicSquare;
    }

    public boolean isEnableChatTribe() {
        return enableChatTribe;
    }
}
