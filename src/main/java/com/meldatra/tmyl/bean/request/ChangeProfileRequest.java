package com.meldatra.tmyl.bean.request;

/**
 * The profile fields the edit screen changes.
 */
public class ChangeProfileRequest {
    private String nickname;

    /**
     * The constructor is the only way to set the nickname, and nothing can change it afterwards.
     */
    public ChangeProfileRequest(String nickname) {
        this.nickname = nickname;
    }
}
