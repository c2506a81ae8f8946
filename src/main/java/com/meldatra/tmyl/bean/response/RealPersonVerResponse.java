/*
 * Wraps one pass flag, which is false unless it was set.
 */
package com.meldatra.tmyl.bean.response;

public class RealPersonVerResponse {
    private boolean pass;

    public boolean isPass() {
        return pass;
    }
}
