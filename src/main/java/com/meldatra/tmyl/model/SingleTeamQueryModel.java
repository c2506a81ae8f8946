/*
 * Implements SingleTeamContract.Model the same way SingleTeamModel does, forwarding the request to
 * the inherited api field and returning the Observable unsubscribed.
 */
package com.meldatra.tmyl.model;

import com.comm.lib.bean.BaseResponse;
import com.meldatra.tmyl.bean.request.SingleTeamRequest;
import com.meldatra.tmyl.bean.response.SingleTeamResponse;
import com.meldatra.tmyl.contract.SingleTeamContract;

import io.reactivex.Observable;

public class SingleTeamQueryModel extends BaseRepo implements SingleTeamContract.Model {
    @Override
    public Observable<BaseResponse<SingleTeamResponse>> getSingleTeam(SingleTeamRequest request) {
        return api.getSingleTeam(request);
    }
}
