package com.meldatra.tmyl.bean.other;

public class JsonBean {
    private String name;

    public String getPickerViewText() {
        return name;
    }
}
