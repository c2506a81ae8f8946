package com.meldatra.tmyl.bean.vo;

public class FateDayVO {
    private String id;
    private boolean selected;

    public String getId() {
        return id;
    }

    public boolean isSelected() {
        return selected;
    }
}
