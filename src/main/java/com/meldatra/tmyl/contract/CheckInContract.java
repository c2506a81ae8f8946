/*
 * Declares three argument-free model calls: reading the daily check-in detail, performing the
 * check-in itself and fetching a MobileBindingGuideResponse, each wrapped in a BaseResponse.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.bean.BaseResponse;
import com.comm.lib.mvp.BaseModel;
import com.meldatra.tmyl.bean.response.CheckInResponse;
import com.meldatra.tmyl.bean.response.DailyCheckInDetailResponse;
import com.meldatra.tmyl.bean.response.MobileBindingGuideResponse;

import io.reactivex.Observable;

public interface CheckInContract {
    interface Model extends BaseModel {
        Observable<BaseResponse<DailyCheckInDetailResponse>> getDailyCheckInDetail();

        Observable<BaseResponse<CheckInResponse>> checkInClick();

        Observable<BaseResponse<MobileBindingGuideResponse>> getMobileInfo();
    }
}
