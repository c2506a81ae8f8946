/*
 * Declares the model call that fetches the verification progress as an Integer in BaseResponse.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.bean.BaseResponse;
import com.comm.lib.mvp.BaseModel;

import io.reactivex.Observable;

public interface VerifyProgressContract {
    interface Model extends BaseModel {
        Observable<BaseResponse<Integer>> verifyProgress();
    }
}
