/*
 * Declares two model calls: feedback, answered with a Boolean, and getWxAppPayList, which uses the
 * same request and response types as getAppPayList in PayImprintContract.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.bean.BaseResponse;
import com.comm.lib.mvp.BaseModel;
import com.meldatra.tmyl.bean.request.AppPayListRequest;
import com.meldatra.tmyl.bean.request.FeedbackRequest;
import com.meldatra.tmyl.bean.response.AppPayListResponse;

import io.reactivex.Observable;

public interface FeedbackContract {
    interface Model extends BaseModel {
        Observable<BaseResponse<Boolean>> feedback(FeedbackRequest request);

        Observable<BaseResponse<AppPayListResponse>> getWxAppPayList(AppPayListRequest appPayListRequest);
    }
}
