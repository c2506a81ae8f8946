/*
 * Fetches one page of point records for a PagerRequest; the class has no fields, so nothing is
 * shared between calls.
 */
package com.meldatra.tmyl.model;

import com.comm.lib.bean.BaseResponse;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.request.PagerRequest;
import com.meldatra.tmyl.bean.response.PointRecordResponse;
import com.meldatra.tmyl.contract.PointRecordContract;
import com.meldatra.tmyl.network.ApiClient;

import io.reactivex.Observable;

public class PointRecordRepo implements PointRecordContract.Model {
    @Override
    public Observable<BaseResponse<PointRecordResponse>> getPointRecordList(PagerRequest request) {
        // ApiClient is asked for a new SAPI proxy on each call.
        return ApiClient.getInstance().create(SAPI.class).getPointRecordList(request);
    }
}
