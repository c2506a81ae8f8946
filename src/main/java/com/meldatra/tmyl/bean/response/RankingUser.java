/*
 * One ranking entry: a position kept as a String, a nested User, coin totals as long, and a follow
 * flag. setFollow lets the follow flag change in place after the entry is filled; every other
 * field stays as received.
 */
package com.meldatra.tmyl.bean.response;

public class RankingUser {
    /**
     * Because this is a String, ordering by it is lexical, so "10" sorts before "9".
     */
    private String index;
    private User user;
    private long coins;
    private long differCoins;
    private boolean follow;

    public String getIndex() {
        return index;
    }

    public User getUser() {
        return user;
    }

    public long getCoins() {
        return coins;
    }

    public long getDifferCoins() {
        return differCoins;
    }

    public boolean getFollow() {
        return follow;
    }

    public void setFollow(boolean follow) {
        this.follow = follow;
    }

    public static class User {
        private String id;
        private String nickname;
        private String avatar;

        public String getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }
    }
}
