/*
 * Declares one argument-free model call that fetches a MyLevelResponse inside a BaseResponse.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.bean.BaseResponse;
import com.comm.lib.mvp.BaseModel;
import com.meldatra.tmyl.bean.response.MyLevelResponse;

import io.reactivex.Observable;

public interface MyLevelContract {
    interface Model extends BaseModel {
        Observable<BaseResponse<MyLevelResponse>> getMyLevel();
    }
}
