/*
 * Fetches the payment option list, enables the imprint feature and reads the teenage mode state,
 * all through one SAPI proxy made at construction; each method returns its Observable without
 * subscribing.
 */
package com.meldatra.tmyl.model;

import com.comm.lib.bean.BaseResponse;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.request.AppPayListRequest;
import com.meldatra.tmyl.bean.request.EnableImprintRequest;
import com.meldatra.tmyl.bean.response.AppPayListResponse;
import com.meldatra.tmyl.bean.response.EnableImprintVo;
import com.meldatra.tmyl.bean.response.NonageModeStateResponse;
import com.meldatra.tmyl.contract.PayImprintContract;
import com.meldatra.tmyl.network.ApiClient;

import io.reactivex.Observable;

public class PayImprintModel implements PayImprintContract.Model {
    private SAPI api;

    public PayImprintModel() {
        api = ApiClient.getInstance().create(SAPI.class);
    }

    @Override
    public Observable<BaseResponse<AppPayListResponse>> getAppPayList(AppPayListRequest appPayListRequest) {
        // The caller's request is passed through unchanged.
        return api.getAppPayList(appPayListRequest);
    }

    @Override
    public Observable<BaseResponse<EnableImprintVo>> enableImprint(EnableImprintRequest request) {
        // The payload is an EnableImprintVo rather than a plain Boolean.
        return api.enableImprint(request);
    }

    @Override
    public Observable<BaseResponse<NonageModeStateResponse>> getTeenageModeState() {
        // No request object is sent; the payload type is NonageModeStateResponse.
        return api.getTeenageModeState();
    }
}
