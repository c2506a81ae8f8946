/*
 * Declares the model call that submits a report and returns the server's Boolean answer in
 * BaseResponse.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.bean.BaseResponse;
import com.comm.lib.mvp.BaseModel;
import com.meldatra.tmyl.bean.request.ReportRequest;

import io.reactivex.Observable;

public interface ReportContract {
    interface Model extends BaseModel {
        Observable<BaseResponse<Boolean>> report(ReportRequest reportRequest);
    }
}
