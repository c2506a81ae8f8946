/*
 * Queries the verification status as an Integer through SAPI, building a new service and OkHttp
 * client through ApiClient on every call.
 */
package com.meldatra.tmyl.model;

import com.comm.lib.bean.BaseResponse;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.contract.VerifyProgressContract;
import com.meldatra.tmyl.network.ApiClient;

import io.reactivex.Observable;

/**
 * 功能：用户认证状态查询
 */
public class VerifyProgressRepository implements VerifyProgressContract.Model {
    @Override
    public Observable<BaseResponse<Integer>> verifyProgress() {
        return ApiClient.getInstance().create(SAPI.class)
                .verifyProgress();
    }
}
