/*
 * Wraps a Config that holds two title strings. getConfig() returns null when unset, so reading
 * either title needs a null check first.
 */
package com.meldatra.tmyl.bean.response;

public class InviteFriendResponse {
    private Config config;

    public Config getConfig() {
        return config;
    }

    public static class Config {
        private String blindDateRewardTitle;
        private String rechargeRewardTitle;

        public String getBlindDateRewardTitle() {
            return blindDateRewardTitle;
        }

        public String getRechargeRewardTitle() {
            return rechargeRewardTitle;
        }
    }
}
