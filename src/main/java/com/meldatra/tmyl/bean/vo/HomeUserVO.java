/*
 * Holds only a user id, read through one getter.
 */
package com.meldatra.tmyl.bean.vo;

public class HomeUserVO {
    private String id;

    public String getId() {
        return id;
    }
}
