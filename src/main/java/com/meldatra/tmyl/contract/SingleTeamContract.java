/*
 * Declares the model call that fetches one team's data for a SingleTeamRequest, as an Observable
 * of BaseResponse.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.bean.BaseResponse;
import com.comm.lib.mvp.BaseModel;
import com.meldatra.tmyl.bean.request.SingleTeamRequest;
import com.meldatra.tmyl.bean.response.SingleTeamResponse;

import io.reactivex.Observable;

public interface SingleTeamContract {
    interface Model extends BaseModel {
        Observable<BaseResponse<SingleTeamResponse>> getSingleTeam(SingleTeamRequest request);
    }
}
