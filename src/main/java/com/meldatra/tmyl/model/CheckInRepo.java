/*
 * Daily check-in model: fetches check-in details, sends a check-in click and reads mobile binding
 * info, each through the SAPI proxy that BaseRepo's constructor creates when this class is
 * instantiated.
 */
package com.meldatra.tmyl.model;

import com.comm.lib.bean.BaseResponse;
import com.meldatra.tmyl.bean.response.CheckInResponse;
import com.meldatra.tmyl.bean.response.DailyCheckInDetailResponse;
import com.meldatra.tmyl.bean.response.MobileBindingGuideResponse;
import com.meldatra.tmyl.contract.CheckInContract;

import io.reactivex.Observable;

/**
 * api is inherited from BaseRepo.
 */
public class CheckInRepo extends BaseRepo implements CheckInContract.Model {
    /**
     * 每日签到
     */
    @Override
    public Observable<BaseResponse<DailyCheckInDetailResponse>> getDailyCheckInDetail() {
        // Backed by the checkInV2 endpoint, so the contract name and the endpoint name differ.
        return api.checkInV2();
    }

    @Override
    public Observable<BaseResponse<CheckInResponse>> checkInClick() {
        return api.checkInClick();
    }

    @Override
    public Observable<BaseResponse<MobileBindingGuideResponse>> getMobileInfo() {
        return api.getMobileInfo();
    }
}
