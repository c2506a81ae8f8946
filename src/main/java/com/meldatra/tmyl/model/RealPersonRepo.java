/*
 * Sends a real person verification check through a SAPI proxy built in the constructor and returns
 * the RealPersonVerResponse stream unchanged.
 */
package com.meldatra.tmyl.model;

import com.comm.lib.bean.BaseResponse;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.request.RealPersonRequest;
import com.meldatra.tmyl.bean.response.RealPersonVerResponse;
import com.meldatra.tmyl.contract.RealPersonContract;
import com.meldatra.tmyl.network.ApiClient;

import io.reactivex.Observable;

public class RealPersonRepo implements RealPersonContract.Model {
    private SAPI api;

    public RealPersonRepo() {
        api = ApiClient.getInstance().create(SAPI.class);
    }

    @Override
    public Observable<BaseResponse<RealPersonVerResponse>> getCheckVer(RealPersonRequest request) {
        // The request object is forwarded as given; checking its fields is left to the caller.
        return api.getCheckVer(request);
    }
}
