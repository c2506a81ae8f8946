/*
 * Forwards ranking queries and follow actions to the inherited api; follow takes only a user id
 * and yields a Boolean response, and both Observables are returned unsubscribed.
 */
package com.meldatra.tmyl.model;

import com.comm.lib.bean.BaseResponse;
import com.comm.lib.mvp.BaseModel;
import com.meldatra.tmyl.bean.request.RankingRequest;
import com.meldatra.tmyl.bean.response.RankingResponse;

import io.reactivex.Observable;

public class RankingModel extends BaseRepo implements BaseModel {

    public Observable<BaseResponse<RankingResponse>> getRanking(RankingRequest request) {
        return api.getRanking(request);
    }

    public Observable<BaseResponse<Boolean>> follow(String userId) {
        return api.follow(userId);
    }
}
