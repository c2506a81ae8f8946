/*
 * Sends a user report by handing the ReportRequest to SAPI.report and returning the Observable
 * unsubscribed.
 */
package com.meldatra.tmyl.model;

import com.comm.lib.bean.BaseResponse;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.request.ReportRequest;
import com.meldatra.tmyl.contract.ReportContract;
import com.meldatra.tmyl.network.ApiClient;

import io.reactivex.Observable;

public class ReportModel extends BaseRepo implements ReportContract.Model {
    @Override
    public Observable<BaseResponse<Boolean>> report(ReportRequest reportRequest) {
        // Builds a fresh proxy from ApiClient on each call instead of reading the api field
        // BaseRepo supplies.
        return ApiClient.getInstance().create(SAPI.class).report(reportRequest);
    }
}
