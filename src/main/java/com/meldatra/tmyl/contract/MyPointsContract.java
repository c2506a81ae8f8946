/*
 * Declares one argument-free model call that fetches a MyPointsResponse inside a BaseResponse.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.bean.BaseResponse;
import com.comm.lib.mvp.BaseModel;
import com.meldatra.tmyl.bean.response.MyPointsResponse;

import io.reactivex.Observable;

public interface MyPointsContract {
    interface Model extends BaseModel {
        Observable<BaseResponse<MyPointsResponse>> getMyPoints();
    }
}
