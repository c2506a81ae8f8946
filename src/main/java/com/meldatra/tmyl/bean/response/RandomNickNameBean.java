/*
 * Holds a nickname, a birth value stored as a long, a state and a city, all read-only and each
 * empty or null when unset.
 */
package com.meldatra.tmyl.bean.response;

public class RandomNickNameBean {
    private String nickname;
    private long birth;
    private String state;
    private String city;

    public String getNickname() {
        return nickname;
    }

    public long getBirth() {
        return birth;
    }

    public String getState() {
        return state;
    }

    public String getCity() {
        return city;
    }
}
