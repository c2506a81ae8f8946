/*
 * Wraps a list of Gift entries. Each entry holds a nickname, a coin amount as a long, and a time
 * kept as a String, so no date parsing happens here.
 */
package com.meldatra.tmyl.bean.response;

import java.util.List;

/**
 * The gifts one has received, newest first.
 */
public class MyGiftsResponse {

    private List<Gift> list;

    public List<Gift> getList() {
        return list;
    }

    public static class Gift {
        private String nickname;
        private long coins;
        private String time;

        public String getNickname() {
            return nickname;
        }

        public long getCoins() {
            return coins;
        }

        public String getTime() {
            return time;
        }
    }
}
