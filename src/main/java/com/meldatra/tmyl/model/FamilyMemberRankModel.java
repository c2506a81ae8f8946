/*
 * Passes a FamilyMemberRankRequest straight to the inherited api and returns the Observable
 * without subscribing; the caller chooses threading, lifecycle binding and subscribing.
 */
package com.meldatra.tmyl.model;

import com.comm.lib.bean.BaseResponse;
import com.comm.lib.mvp.BaseModel;
import com.meldatra.tmyl.bean.request.FamilyMemberRankRequest;
import com.meldatra.tmyl.bean.response.FamilyMemberRankResponse;

import io.reactivex.Observable;

public class FamilyMemberRankModel extends BaseRepo implements BaseModel {
    public Observable<BaseResponse<FamilyMemberRankResponse>> queryFamilyMemberRank(FamilyMemberRankRequest request) {
        return api.queryFamilyMemberRank(request);
    }
}
