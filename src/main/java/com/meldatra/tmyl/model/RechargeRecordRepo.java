/*
 * Fetches one page of recharge records for a PagerRequest; it keeps no state, so each call builds
 * a SAPI proxy through ApiClient and returns its Observable directly.
 */
package com.meldatra.tmyl.model;

import com.comm.lib.bean.BaseResponse;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.request.PagerRequest;
import com.meldatra.tmyl.bean.response.RechargeRecordResponse;
import com.meldatra.tmyl.contract.RechargeRecordContract;
import com.meldatra.tmyl.network.ApiClient;

import io.reactivex.Observable;

public class RechargeRecordRepo implements RechargeRecordContract.Model {
    @Override
    public Observable<BaseResponse<RechargeRecordResponse>> rechargeRecord(PagerRequest request) {
        return ApiClient.getInstance().create(SAPI.class).rechargeRecord(request);
    }
}
