/*
 * getMyTeam forwards to the inherited api with no arguments and returns the Observable for the
 * caller to subscribe.
 */
package com.meldatra.tmyl.model;

import com.comm.lib.bean.BaseResponse;
import com.comm.lib.mvp.BaseModel;
import com.meldatra.tmyl.bean.response.HostTeamResponse;

import io.reactivex.Observable;

public class HostTeamModel extends BaseRepo implements BaseModel {
    public Observable<BaseResponse<HostTeamResponse>> getMyTeam() {
        return api.getMyTeam();
    }
}
