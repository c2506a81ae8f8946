/*
 * Declares one argument-free model call that fetches a MyGiftsResponse inside a BaseResponse.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.bean.BaseResponse;
import com.comm.lib.mvp.BaseModel;
import com.meldatra.tmyl.bean.response.MyGiftsResponse;

import io.reactivex.Observable;

public interface MyGiftsContract {
    interface Model extends BaseModel {
        Observable<BaseResponse<MyGiftsResponse>> getMyGifts();
    }
}
