package com.meldatra.tmyl.bean.response;

/**
 * Holds one privilege entry: a title and a description, both read-only strings.
 */
public class VipPrivilege {
    private String title;
    private String desc;

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }
}
