/*
 * Declares the follow model: a paged list from a PagerRequest, and follow by user id, whose
 * signature matches follow in PersonHomeContract.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.bean.BaseResponse;
import com.comm.lib.mvp.BaseModel;
import com.meldatra.tmyl.bean.request.PagerRequest;
import com.meldatra.tmyl.bean.response.MyFollowResponse;

import io.reactivex.Observable;

public interface FollowContract {
    interface Model extends BaseModel {
        Observable<BaseResponse<MyFollowResponse>> getMyFollow(PagerRequest request);

        Observable<BaseResponse<Boolean>> follow(String userId);
    }
}
