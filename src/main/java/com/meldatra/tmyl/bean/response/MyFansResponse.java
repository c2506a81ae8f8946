package com.meldatra.tmyl.bean.response;

import java.util.List;

/**
 * One page of the users who follow one.
 */
public class MyFansResponse {

    /**
     * Null when absent from the reply; each Fan carries only a nickname here.
     */
    private List<Fan> list;

    public List<Fan> getList() {
        return list;
    }

    public static class Fan {
        private String nickname;

        public String getNickname() {
            return nickname;
        }
    }
}
