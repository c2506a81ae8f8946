package com.meldatra.tmyl.bean.db;

/**
 * One server config item (config/v2), also kept locally through ConfigEntityDao.
 */
public class ConfigEntity {
    /**
     * key is the primary key in CONFIG_ENTITY and must be non-null to be stored.
     */
    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
