/*
 * Declares three model calls: the app pay list for an AppPayListRequest, enableImprint returning
 * an EnableImprintVo, and the teenage mode state.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.bean.BaseResponse;
import com.comm.lib.mvp.BaseModel;
import com.meldatra.tmyl.bean.request.AppPayListRequest;
import com.meldatra.tmyl.bean.request.EnableImprintRequest;
import com.meldatra.tmyl.bean.response.AppPayListResponse;
import com.meldatra.tmyl.bean.response.EnableImprintVo;
import com.meldatra.tmyl.bean.response.NonageModeStateResponse;

import io.reactivex.Observable;

public interface PayImprintContract {
    interface Model extends BaseModel {
        Observable<BaseResponse<AppPayListResponse>> getAppPayList(AppPayListRequest appPayListRequest);

        Observable<BaseResponse<EnableImprintVo>> enableImprint(EnableImprintRequest request);

        /**
         * Identical to ConfigContract.Model.getTeenageModeState, so one class implementing both
         * needs only a single method.
         */
        Observable<BaseResponse<NonageModeStateResponse>> getTeenageModeState();
    }
}
