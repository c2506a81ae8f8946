package com.meldatra.tmyl.bean.response;

import java.util.List;

/**
 * The users found by a search: id and nickname.
 */
public class SearchResponse {

    /**
     * Not initialised here, so it stays null until it is set; check before iterating.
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
