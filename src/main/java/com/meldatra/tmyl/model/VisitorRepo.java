/*
 * Fetches the user's visitor list with no arguments; the class holds no state and creates its SAPI
 * proxy from ApiClient on each call.
 */
package com.meldatra.tmyl.model;

import com.comm.lib.bean.BaseResponse;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.response.VisitorUserResponse;
import com.meldatra.tmyl.contract.VisitorContract;
import com.meldatra.tmyl.network.ApiClient;

import io.reactivex.Observable;

public class VisitorRepo implements VisitorContract.Model {
    @Override
    public Observable<BaseResponse<VisitorUserResponse>> getMyVisitors() {
        return ApiClient.getInstance().create(SAPI.class).getMyVisitors();
    }
}
