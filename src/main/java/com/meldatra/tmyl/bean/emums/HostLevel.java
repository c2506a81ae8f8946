/*
 * Five levels, LV1 to LV5; getValue returns name(), e.g. LV3 gives "LV3".
 */
package com.meldatra.tmyl.bean.emums;

public enum HostLevel {
    LV1, LV2, LV3, LV4, LV5;

    public String getValue() {
        return name();
    }
}
