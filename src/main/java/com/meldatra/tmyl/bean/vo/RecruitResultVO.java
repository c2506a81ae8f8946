package com.meldatra.tmyl.bean.vo;

public class RecruitResultVO {
    private boolean result;

    public boolean isResult() {
        return result;
    }
}
