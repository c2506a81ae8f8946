package com.meldatra.tmyl.bean.response;

public class MomentBean {
    private String content;

    public String getContent() {
        return content;
    }
}
