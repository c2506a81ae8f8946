/*
 * Gathers the configuration calls one model must provide, eleven in all, each returning an
 * Observable of BaseResponse. Nine take no argument, including registration config, version info,
 * popup notices, the room check, the teenage mode state and user limits. Only registerLbs and
 * fateDaySayHello send a request object.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.bean.BaseResponse;
import com.comm.lib.mvp.BaseModel;
import com.meldatra.tmyl.bean.request.FateDaySayHelloRequest;
import com.meldatra.tmyl.bean.request.LbsLocationRequest;
import com.meldatra.tmyl.bean.response.CheckBeautyAppResponse;
import com.meldatra.tmyl.bean.response.FateDayResponse;
import com.meldatra.tmyl.bean.response.NonageModeStateResponse;
import com.meldatra.tmyl.bean.response.PopupNoticeResponse;
import com.meldatra.tmyl.bean.response.RegConfigBean;
import com.meldatra.tmyl.bean.response.RoomCheckResponse;
import com.meldatra.tmyl.bean.response.UpdateBean;
import com.meldatra.tmyl.bean.response.UserLimitResponse;
import com.meldatra.tmyl.bean.response.WxConfigResponse;

import io.reactivex.Observable;

public interface ConfigContract {
    interface Model extends BaseModel {
        Observable<BaseResponse<RegConfigBean>> getRegConfig();

        Observable<BaseResponse<UpdateBean>> getVersionInfo();

        /**
         * Unlike the others, it yields a plain String rather than a response bean.
         */
        Observable<BaseResponse<String>> registerLbs(LbsLocationRequest request);

        Observable<BaseResponse<WxConfigResponse>> getWxConfig();

        Observable<BaseResponse<PopupNoticeResponse>> popupNotice();

        Observable<BaseResponse<RoomCheckResponse>> roomCheck();

        Observable<BaseResponse<FateDayResponse>> getFateDay();

        /**
         * Answers only with a Boolean; the FateDayResponse comes from getFateDay.
         */
        Observable<BaseResponse<Boolean>> fateDaySayHello(FateDaySayHelloRequest request);

        Observable<BaseResponse<CheckBeautyAppResponse>> checkBeautyAppByPkgName();

        /**
         * Same signature as in PayImprintContract.Model, so one class implementing both needs a
         * single method.
         */
        Observable<BaseResponse<NonageModeStateResponse>> getTeenageModeState();

        Observable<BaseResponse<UserLimitResponse>> getUserLimit();
    }
}
