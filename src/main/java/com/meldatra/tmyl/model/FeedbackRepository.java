/*
 * Submits feedback and fetches the list from getWxAppPayList through the SAPI service. Both calls
 * return the service's Observable unchanged, so no request is made until subscription, and the
 * caller picks the threads.
 */
package com.meldatra.tmyl.model;

import com.comm.lib.bean.BaseResponse;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.request.AppPayListRequest;
import com.meldatra.tmyl.bean.request.FeedbackRequest;
import com.meldatra.tmyl.bean.response.AppPayListResponse;
import com.meldatra.tmyl.contract.FeedbackContract;
import com.meldatra.tmyl.network.ApiClient;

import io.reactivex.Observable;

public class FeedbackRepository implements FeedbackContract.Model {

    private SAPI api;

    public FeedbackRepository() {
        api = ApiClient.getInstance().create(SAPI.class);
    }

    @Override
    public Observable<BaseResponse<Boolean>> feedback(FeedbackRequest request) {
        return api.feedback(request);
    }

    @Override
    public Observable<BaseResponse<AppPayListResponse>> getWxAppPayList(AppPayListRequest appPayListRequest) {
        return api.getWxAppPayList(appPayListRequest);
    }
}
