/*
 * Holds two independent flags, enable and enableHundredResponse; neither getter combines them.
 */
package com.meldatra.tmyl.bean.vo;

public class HundredResponseVO {
    private boolean enable;
    private boolean enableHundredResponse;

    public boolean getEnable() {
        return enable;
    }

    public boolean isEnableHundredResponse() {
        return enableHundredResponse;
    }
}
