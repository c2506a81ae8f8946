package com.meldatra.tmyl.bean.emums;

public enum HostLevel {
    ;

    public String getValue() {
        return name();
    }
}
