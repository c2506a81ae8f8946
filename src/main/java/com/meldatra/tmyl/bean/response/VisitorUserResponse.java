/*
 * Holds a list of Visitor entries, each with a nickname and a visit time kept as a string; the
 * class does no sorting or date parsing itself.
 */
package com.meldatra.tmyl.bean.response;

import java.util.List;

/**
 * The users who opened one's page, latest visit first.
 */
public class VisitorUserResponse {

    private List<Visitor> list;

    public List<Visitor> getList() {
        return list;
    }

    public static class Visitor {
        private String nickname;
        private String time;

        public String getNickname() {
            return nickname;
        }

        public String getTime() {
            return time;
        }
    }
}
