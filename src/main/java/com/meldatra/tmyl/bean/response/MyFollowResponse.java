package com.meldatra.tmyl.bean.response;

import java.util.List;

/**
 * One page of the users one follows, newest follow first.
 */
public class MyFollowResponse {

    /**
     * Null when the reply omits it; each User's id is a String and is compared by equals.
     */
    private List<User> list;

    public List<User> getList() {
        return list;
    }

    public static class User {
        private String id;
        private String nickname;

        public String getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
        }
    }
}
