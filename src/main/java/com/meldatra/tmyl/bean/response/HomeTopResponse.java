/*
 * Holds three lists (ads, clans and top games) plus one guide flag. Clans is typed List<Object>,
 * so each element needs a cast or an instanceof check before use.
 */
package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.vo.AD;
import com.meldatra.tmyl.bean.vo.HomeTopGameVO;
import java.util.List;

public class HomeTopResponse {
    private List<AD> ads;
    private List<Object> clans;
    private boolean showGuideStyleOne;
    private List<HomeTopGameVO> topGames;

    public List<AD> getAds() {
        return ads;
    }

    public List<Object> getClans() {
        return clans;
    }

    public List<HomeTopGameVO> getTopGames() {
        return topGames;
    }

    public boolean isShowGuideStyleOne() {
        return showGuideStyleOne;
    }
}
