package com.meldatra.tmyl.bean.vo;

import com.meldatra.tmyl.bean.emums.BrowserType;

public class AD {
    private String url;
    private BrowserType browserType;

    public String getUrl() {
        return url;
    }

    public BrowserType getBrowserType() {
        return browserType;
    }
}
