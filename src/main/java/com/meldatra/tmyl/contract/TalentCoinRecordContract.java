/*
 * Declares the model call that fetches talent coin records for a TalentCoinRecordRequest, returned
 * in BaseResponse as an Observable.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.bean.BaseResponse;
import com.comm.lib.mvp.BaseModel;
import com.meldatra.tmyl.bean.request.TalentCoinRecordRequest;
import com.meldatra.tmyl.bean.response.TalentCoinRecordResponse;

import io.reactivex.Observable;

public interface TalentCoinRecordContract {
    interface Model extends BaseModel {
        Observable<BaseResponse<TalentCoinRecordResponse>> talentCoinRecord(TalentCoinRecordRequest coinRecordRequest);
    }
}
