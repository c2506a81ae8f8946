/*
 * Holds one listed user's profile and flags. Every field is read-only except enableAccost, which a
 * setter can change after the object is filled. OnlineState pairs each of its two states with an
 * Android system drawable id and a display label, so a view can draw the state from the enum value
 * alone.
 */
package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.emums.Gender;
import java.util.List;

public class HomeUserResponse {
    private String id;
    private String nickname;
    private String avatar;
    private Gender gender;
    private int age;
    private String city;
    private String momentSlogan;
    /**
     * Null when no state was given, so calling getOnlineState().getResId() without a null check
     * throws.
     */
    private OnlineState onlineState;
    private List<Integer> tags;
    private List<String> normalPics;
    private boolean avatarVerify;
    private boolean faceVerify;
    private boolean pretty;
    private boolean enableAccost;

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public Gender getGender() {
        return gender;
    }

    public int getAge() {
        return age;
    }

    public String getCity() {
        return city;
    }

    public String getMomentSlogan() {
        return momentSlogan;
    }

    public OnlineState getOnlineState() {
        return onlineState;
    }

    public List<Integer> getTags() {
        return tags;
    }

    public List<String> getNormalPics() {
        return normalPics;
    }

    public boolean isAvatarVerify() {
        return avatarVerify;
    }

    public boolean isFaceVerify() {
        return faceVerify;
    }

    public boolean isPretty() {
        return pretty;
    }

    public boolean isEnableAccost() {
        return enableAccost;
    }

    /**
     * The only setter in the class; changing the value affects what isEnableAccost() returns for
     * this instance alone.
     */
    public void setEnableAccost(boolean enableAccost) {
        this.enableAccost = enableAccost;
    }

    public enum OnlineState {
        /**
         * The resource ids come from android.R, the platform's built-in drawables, so no app
         * resource is needed; the labels are fixed display strings.
         */
        ONLINE(android.R.drawable.presence_online, "在线"), OFFLINE(android.R.drawable.presence_offline, "离线");

        private final int resId;
        private final String desc;

        OnlineState(int resId, String desc) {
            this.resId = resId;
            this.desc = desc;
        }

        public int getResId() {
            return resId;
        }

        public String getDesc() {
            return desc;
        }
    }
}
