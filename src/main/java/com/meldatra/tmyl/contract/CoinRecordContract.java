/*
 * Declares one model call that fetches coin records for a RecordRequest, returned as a
 * CoinRecordResponse inside a BaseResponse.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.bean.BaseResponse;
import com.comm.lib.mvp.BaseModel;
import com.meldatra.tmyl.bean.request.RecordRequest;
import com.meldatra.tmyl.bean.response.CoinRecordResponse;

import io.reactivex.Observable;

public interface CoinRecordContract {
    interface Model extends BaseModel {
        Observable<BaseResponse<CoinRecordResponse>> coinRecord(RecordRequest request);
    }
}
