/*
 * Holds a serializable profile of one user: id, avatar, nickname and texts, a follow flag, age,
 * integer tags and photo strings, all read through getters only.
 */
package com.meldatra.tmyl.bean.response;

import java.io.Serializable;
import java.util.List;

public class UserDetailResponse implements Serializable {
    private String id;
    private String avatar;
    private String nickname;
    private String sentence;
    private boolean followed;
    /**
     * Primitive, so an absent age reads as 0 rather than null.
     */
    private int age;
    private String momentSlogan;
    private String voiceSignature;
    /**
     * Tags are integer codes, not labels; this class keeps no mapping from code to text.
     */
    private List<Integer> tags;
    private List<String> photos;

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getSentence() {
        return sentence;
    }

    public boolean isFollowed() {
        return followed;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getAge() {
        return age;
    }

    public String getMomentSlogan() {
        return momentSlogan;
    }

    public String getVoiceSignature() {
        return voiceSignature;
    }

    public List<Integer> getTags() {
        return tags;
    }

    public List<String> getPhotos() {
        return photos;
    }
}
