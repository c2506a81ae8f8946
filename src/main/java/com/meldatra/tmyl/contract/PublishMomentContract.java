/*
 * Declares the model call that publishes a moment; the server's Boolean answer comes wrapped in
 * BaseResponse.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.bean.BaseResponse;
import com.comm.lib.mvp.BaseModel;
import com.meldatra.tmyl.bean.request.PublishMomentRequest;

import io.reactivex.Observable;

public interface PublishMomentContract {
    interface Model extends BaseModel {
        Observable<BaseResponse<Boolean>> publishMoment(PublishMomentRequest request);
    }
}
