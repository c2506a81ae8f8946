/*
 * Carries one enable flag, fixed by the constructor, with no setter.
 */
package com.meldatra.tmyl.bean.request;

public class SwitchTalentIncomeRequest {
    private boolean enable;

    public SwitchTalentIncomeRequest(boolean enable) {
        this.enable = enable;
    }
}
