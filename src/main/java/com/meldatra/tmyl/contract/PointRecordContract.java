/*
 * Declares the model call that fetches one page of point records as an RxJava Observable.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.bean.BaseResponse;
import com.comm.lib.mvp.BaseModel;
import com.meldatra.tmyl.bean.request.PagerRequest;
import com.meldatra.tmyl.bean.response.PointRecordResponse;

import io.reactivex.Observable;

public interface PointRecordContract {
    interface Model extends BaseModel {
        /**
         * The PagerRequest chooses the page, and the result arrives wrapped in BaseResponse.
         */
        Observable<BaseResponse<PointRecordResponse>> getPointRecordList(PagerRequest request);
    }
}
