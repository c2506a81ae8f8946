/*
 * getTeamInfo forwards a MyTeamRequest to the inherited api and returns the Observable
 * unsubscribed, so the caller picks threading and lifecycle binding.
 */
package com.meldatra.tmyl.model;

import com.comm.lib.bean.BaseResponse;
import com.comm.lib.mvp.BaseModel;
import com.meldatra.tmyl.bean.request.MyTeamRequest;
import com.meldatra.tmyl.bean.response.MyTeamMemberResponse;

import io.reactivex.Observable;

public class TeamMemberModel extends BaseRepo implements BaseModel {
    public Observable<BaseResponse<MyTeamMemberResponse>> getTeamInfo(MyTeamRequest request) {
        return api.getTeamInfo(request);
    }
}
