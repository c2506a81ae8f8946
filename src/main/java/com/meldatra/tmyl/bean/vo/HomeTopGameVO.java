package com.meldatra.tmyl.bean.vo;

import com.meldatra.tmyl.bean.emums.HomeTopGameType;

/** One entry of the home top menu. */
public class HomeTopGameVO {
    /**
     * Null until set, and switching on a null enum throws, so check it first.
     */
    private HomeTopGameType type;

    public HomeTopGameType getType() {
        return type;
    }
}
