/*
 * Submits the third anchor verification step; through BaseRepo the class also offers the OSS token
 * calls.
 */
package com.meldatra.tmyl.model;

import com.comm.lib.bean.BaseResponse;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.request.AnchorVerifyRequest;
import com.meldatra.tmyl.contract.AnchorVerifyContract;
import com.meldatra.tmyl.network.ApiClient;

import io.reactivex.Observable;

public class AnchorVerifyRepo extends BaseRepo implements AnchorVerifyContract.Model {

    public AnchorVerifyRepo() {

    }

    @Override
    public Observable<BaseResponse<Boolean>> anchorVerifyStep3(AnchorVerifyRequest request) {
        // Takes its SAPI from ApiClient at call time, not from the api field that BaseRepo's
        // constructor already filled.
        return ApiClient.getInstance().create(SAPI.class).anchorVerifyStep3(request);
    }
}
