/*
 * Publishes a moment from a PublishMomentRequest and inherits BaseRepo's OSS token calls.
 */
package com.meldatra.tmyl.model;

import com.comm.lib.bean.BaseResponse;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.request.PublishMomentRequest;
import com.meldatra.tmyl.contract.PublishMomentContract;
import com.meldatra.tmyl.network.ApiClient;

import io.reactivex.Observable;

public class PublishMomentRepo extends BaseRepo implements PublishMomentContract.Model {

    @Override
    public Observable<BaseResponse<Boolean>> publishMoment(PublishMomentRequest request) {
        // Takes its SAPI from ApiClient at call time rather than reading the inherited api field.
        return ApiClient.getInstance().create(SAPI.class).publishMoment(request);
    }

}
