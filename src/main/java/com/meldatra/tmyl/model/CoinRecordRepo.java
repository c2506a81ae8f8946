/*
 * Fetches one page of coin records for the given request, with no fields or constructor state.
 */
package com.meldatra.tmyl.model;

import com.comm.lib.bean.BaseResponse;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.request.RecordRequest;
import com.meldatra.tmyl.bean.response.CoinRecordResponse;
import com.meldatra.tmyl.contract.CoinRecordContract;
import com.meldatra.tmyl.network.ApiClient;

import io.reactivex.Observable;

public class CoinRecordRepo implements CoinRecordContract.Model {
    @Override
    public Observable<BaseResponse<CoinRecordResponse>> coinRecord(RecordRequest request) {
        // A SAPI proxy is taken from ApiClient on every call, since the class keeps no api field.
        return ApiClient.getInstance().create(SAPI.class).coinRecord(request);
    }
}
