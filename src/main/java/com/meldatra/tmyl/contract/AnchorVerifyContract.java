/*
 * Declares one model call that submits an AnchorVerifyRequest through anchorVerifyStep3 and yields
 * a Boolean inside a BaseResponse.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.bean.BaseResponse;
import com.comm.lib.mvp.BaseModel;
import com.meldatra.tmyl.bean.request.AnchorVerifyRequest;

import io.reactivex.Observable;

public interface AnchorVerifyContract {
    interface Model extends BaseModel {
        Observable<BaseResponse<Boolean>> anchorVerifyStep3(AnchorVerifyRequest request);
    }
}
