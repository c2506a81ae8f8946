/*
 * Declares the video price model. One call fetches the price scope. The other updates the price
 * with an UpdatePriceRequest and is answered with a Boolean in BaseResponse.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.bean.BaseResponse;
import com.comm.lib.mvp.BaseModel;
import com.meldatra.tmyl.bean.request.UpdatePriceRequest;
import com.meldatra.tmyl.bean.response.PriceScopeResponse;

import io.reactivex.Observable;

public interface VideoPriceContract {
    interface Model extends BaseModel {
        Observable<BaseResponse<PriceScopeResponse>> getVideoPriceScope();

        Observable<BaseResponse<Boolean>> updateVideoPrice(UpdatePriceRequest videoPriceRequest);
    }
}
