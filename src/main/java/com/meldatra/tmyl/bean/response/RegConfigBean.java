/*
 * Holds a GlobalUIVersion and two selection flags, all read-only. When they are unset, the version
 * is null and both flags are false.
 */
package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.emums.GlobalUIVersion;

public class RegConfigBean {
    private GlobalUIVersion globalUIVersion;
    private boolean autoSelect;
    private boolean selectFemale;

    public GlobalUIVersion getGlobalUIVersion() {
        return globalUIVersion;
    }

    public boolean isAutoSelect() {
        return autoSelect;
    }

    public boolean isSelectFemale() {
        return selectFemale;
    }
}
