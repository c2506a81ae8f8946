package com.meldatra.tmyl.bean.response;

public class SimpleInfoResponse {
    private String userId;
    private String nickname;
    private String avatar;
    private int intimacy;
    private boolean isIntimacy;

    public String getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getIntimacy() {
        return intimacy;
    }

    public boolean isIntimacy() {
        return isIntimacy;
    }
}
