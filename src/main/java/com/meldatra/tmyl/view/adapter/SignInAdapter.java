package com.meldatra.tmyl.view.adapter;

import com.meldatra.tmyl.bean.vo.DailyCheckInLevelVO;

import java.util.Collection;

/**
 * The check-in reward list of the sign-in screen: CheckInAdapter, with the days already checked
 * in counted from each list it is given.
 */
public class SignInAdapter extends CheckInAdapter {

    public SignInAdapter(int layoutResId) {
        // Starts with no data and no checked days.
        super(layoutResId, null, 0);
    }

    @Override
    public void replaceData(Collection<? extends DailyCheckInLevelVO> data) {
        // Recount before super.replaceData so rows bound during the refresh see the new count;
        // null data counts as 0.
        checkedDays = 0;
        if (data != null) {
            for (DailyCheckInLevelVO item : data) {
                if (item.isHasCheckIn()) {
                    checkedDays++;
                }
            }
        }
        super.replaceData(data);
    }
}
