/*
 * Forwards each dating screen request unchanged to the shared api field and returns the resulting
 * Observable unsubscribed, so scheduling and error handling stay with the caller.
 */
package com.meldatra.tmyl.model;

import com.comm.lib.bean.BaseResponse;
import com.meldatra.tmyl.bean.request.LiveEndInfoRequest;
import com.meldatra.tmyl.bean.request.PriDateCostRequest;
import com.meldatra.tmyl.bean.request.RoomRequest;
import com.meldatra.tmyl.bean.request.SingleTeamRequest;
import com.meldatra.tmyl.bean.response.DatingListResponse;
import com.meldatra.tmyl.bean.response.LiveEndInfoResponse;
import com.meldatra.tmyl.bean.response.SingleTeamResponse;
import com.meldatra.tmyl.contract.DatingContract;

import io.reactivex.Observable;

/**
 * api is inherited from BaseRepo, as in the single-team models.
 */
public class DatingModel extends BaseRepo implements DatingContract.Model {

    @Override
    public Observable<BaseResponse<SingleTeamResponse>> getSingleTeam(SingleTeamRequest request) {
        // The same call SingleTeamModel and SingleTeamQueryModel make for single team data.
        return api.getSingleTeam(request);
    }

    @Override
    public Observable<BaseResponse<DatingListResponse>> getDateList(RoomRequest roomRequest) {
        return api.getDateList(roomRequest);
    }

    @Override
    public Observable<BaseResponse<Object>> priDateCost(PriDateCostRequest priDateCostRequest) {
        // The payload type is Object, so callers get only the BaseResponse wrapper without a typed
        // body.
        return api.priDateCost(priDateCostRequest);

    }

    @Override
    public Observable<BaseResponse<LiveEndInfoResponse>> getLiveEndInfo(LiveEndInfoRequest request) {
        // The request object is passed through as given, like the other three methods.
        return api.getLiveEndInfo(request);
    }
}
