/*
 * userClan forwards a UserClanRequest to the inherited api and returns the Observable
 * unsubscribed; subscribing and threading are left to the caller.
 */
package com.meldatra.tmyl.model;

import com.comm.lib.bean.BaseResponse;
import com.comm.lib.mvp.BaseModel;
import com.meldatra.tmyl.bean.request.UserClanRequest;
import com.meldatra.tmyl.bean.response.UserClanResponse;

import io.reactivex.Observable;

public class UserClanModel extends BaseRepo implements BaseModel {
    public Observable<BaseResponse<UserClanResponse>> userClan(UserClanRequest request) {
        return api.userClan(request);
    }
}
