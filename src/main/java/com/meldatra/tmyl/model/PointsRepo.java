/*
 * Reads the user's point summary through a SAPI proxy that ApiClient creates on each call; the
 * class keeps no state.
 */
package com.meldatra.tmyl.model;

import com.comm.lib.bean.BaseResponse;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.response.MyPointsResponse;
import com.meldatra.tmyl.contract.MyPointsContract;
import com.meldatra.tmyl.network.ApiClient;

import io.reactivex.Observable;

public class PointsRepo implements MyPointsContract.Model {
    @Override
    public Observable<BaseResponse<MyPointsResponse>> getMyPoints() {
        return ApiClient.getInstance().create(SAPI.class).getMyPoints();
    }
}
