/*
 * Lists followed accounts page by page and sends follow requests, both through a SAPI proxy built
 * once in the constructor; the Observables are returned without transformation.
 */
package com.meldatra.tmyl.model;

import com.comm.lib.bean.BaseResponse;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.request.PagerRequest;
import com.meldatra.tmyl.bean.response.MyFollowResponse;
import com.meldatra.tmyl.contract.FollowContract;
import com.meldatra.tmyl.network.ApiClient;

import io.reactivex.Observable;

public class FollowRepo implements FollowContract.Model {
    private SAPI api;

    public FollowRepo() {
        api = ApiClient.getInstance().create(SAPI.class);
    }

    @Override
    public Observable<BaseResponse<MyFollowResponse>> getMyFollow(PagerRequest request) {
        return api.getMyFollow(request);
    }

    @Override
    public Observable<BaseResponse<Boolean>> follow(String userId) {
        // userId goes out unchecked, and reading the Boolean reply is left to the caller.
        return api.follow(userId);
    }
}
