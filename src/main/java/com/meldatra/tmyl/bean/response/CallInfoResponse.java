/*
 * Holds a target user's profile fields, a popup tip, a price text and one gift switch, grouped
 * into nested Target and SwitchConfig objects. Only getters exist, so the values are filled
 * without these methods, and either nested object is null if never set.
 */
package com.meldatra.tmyl.bean.response;

public class CallInfoResponse {
    private Target target;
    private String popupTip;
    private String priceDesc;
    private SwitchConfig switchConfig;

    public Target getTarget() {
        return target;
    }

    public String getPopupTip() {
        return popupTip;
    }

    public String getPriceDesc() {
        return priceDesc;
    }

    public SwitchConfig getSwitchConfig() {
        return switchConfig;
    }

    public static class Target {
        private String nickname;
        private String avatar;
        private int age;
        private String videoCoverMax;
        private boolean ln;

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getAge() {
            return age;
        }

        public String getVideoCoverMax() {
            return videoCoverMax;
        }

        public boolean isLn() {
            return ln;
        }
    }

    /**
     * Wraps a single flag; getSwitchConfig() returns null when no object was set, so isHideGift()
     * needs a null check on it first.
     */
    public static class SwitchConfig {
        private boolean hideGift;

        public boolean isHideGift() {
            return hideGift;
        }
    }
}
