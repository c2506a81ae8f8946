package com.meldatra.tmyl.bean.db;

/** One entry of the server's key/value configuration (config/v2). */
public class ConfigEntity {
    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
