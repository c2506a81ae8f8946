/*
 * Holds a user's id, nickname and avatar, plus an intimacy string and a separate intimacy flag,
 * read through getters only.
 */
package com.meldatra.tmyl.bean.response;

public class SimpleInfoResponse {
    private String userId;
    private String nickname;
    private String avatar;
    /**
     * Two separate values share one stem: getIntimacy returns this string and isIntimacy returns
     * the boolean below, and neither is derived from the other.
     */
    private String intimacy;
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

    public String getIntimacy() {
        return intimacy;
    }

    public boolean isIntimacy() {
        return isIntimacy;
    }
}
