/*
 * Declares one model call that fetches the user's fans page by page through a PagerRequest.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.bean.BaseResponse;
import com.comm.lib.mvp.BaseModel;
import com.meldatra.tmyl.bean.request.PagerRequest;
import com.meldatra.tmyl.bean.response.MyFansResponse;

import io.reactivex.Observable;

public interface FansContract {
    interface Model extends BaseModel {
        Observable<BaseResponse<MyFansResponse>> getMyFans(PagerRequest request);
    }
}
