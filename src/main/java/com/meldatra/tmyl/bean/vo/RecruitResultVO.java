/*
 * Holds a title and a boolean result, both read-only.
 */
package com.meldatra.tmyl.bean.vo;

public class RecruitResultVO {
    private String title;
    private boolean result;

    public String getTitle() {
        return title;
    }

    public boolean isResult() {
        return result;
    }
}
