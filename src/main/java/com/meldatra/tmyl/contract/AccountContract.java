/*
 * Declares the two account calls a model must provide, cancelAccount and getUnbindWx, each
 * answering with a Boolean inside a BaseResponse.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.bean.BaseResponse;
import com.comm.lib.mvp.BaseModel;
import com.meldatra.tmyl.bean.request.CancelAccountRequest;

import io.reactivex.Observable;

public interface AccountContract {
    interface Model extends BaseModel {
        Observable<BaseResponse<Boolean>> cancelAccount(CancelAccountRequest request);

        Observable<BaseResponse<Boolean>> getUnbindWx();
    }
}
