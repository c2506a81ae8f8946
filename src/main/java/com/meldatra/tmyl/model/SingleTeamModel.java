/*
 * Fetches single team data by forwarding the request to the inherited api field;
 * SingleTeamQueryModel and DatingModel make the same call.
 */
package com.meldatra.tmyl.model;

import com.comm.lib.bean.BaseResponse;
import com.meldatra.tmyl.bean.request.SingleTeamRequest;
import com.meldatra.tmyl.bean.response.SingleTeamResponse;
import com.meldatra.tmyl.contract.SingleTeamContract;

import io.reactivex.Observable;

public class SingleTeamModel extends BaseRepo implements SingleTeamContract.Model {

    @Override
    public Observable<BaseResponse<SingleTeamResponse>> getSingleTeam(SingleTeamRequest request) {
        return api.getSingleTeam(request);
    }
}
