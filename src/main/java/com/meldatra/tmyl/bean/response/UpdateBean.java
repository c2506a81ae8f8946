/*
 * Carries a single forceUpdate flag, which reads false unless it is set from outside.
 */
package com.meldatra.tmyl.bean.response;

public class UpdateBean {
    private boolean forceUpdate;

    public boolean isForceUpdate() {
        return forceUpdate;
    }
}
