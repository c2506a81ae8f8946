package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.vo.AD;
import java.util.List;

public class HomeTopResponse {
    private List<AD> ads;
    private List<Object> clans;
    private boolean showGuideStyleOne;

    public List<AD> getAds() {
        return ads;
    }

    public List<Object> getClans() {
        return clans;
    }

    public boolean isShowGuideStyleOne() {
        return showGuideStyleOne;
    }
}
