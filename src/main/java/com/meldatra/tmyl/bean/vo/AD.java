/*
 * Describes one ad entry: a link URL, a picture string and a BrowserType value, all read-only
 * through getters.
 */
package com.meldatra.tmyl.bean.vo;

import com.meldatra.tmyl.bean.emums.BrowserType;

public class AD {
    private String url;
    private String pic;
    private BrowserType browserType;

    public String getUrl() {
        return url;
    }

    public String getPic() {
        return pic;
    }

    public BrowserType getBrowserType() {
        return browserType;
    }
}
