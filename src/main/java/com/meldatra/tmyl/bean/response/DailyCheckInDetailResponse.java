/*
 * Holds a day count, a tip flag and a list of DailyCheckInLevelVO entries, all read-only; the list
 * is null, not empty, when never set.
 */
package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.vo.DailyCheckInLevelVO;
import java.util.List;

public class DailyCheckInDetailResponse {
    private int day;
    private boolean showCheckInTip;
    private List<DailyCheckInLevelVO> list;

    public int getDay() {
        return day;
    }

    public boolean isShowCheckInTip() {
        return showCheckInTip;
    }

    public List<DailyCheckInLevelVO> getList() {
        return list;
    }
}
