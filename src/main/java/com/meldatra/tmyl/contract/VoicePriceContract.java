/*
 * Declares the voice price model, shaped like the video one. It fetches the price scope and
 * updates the price with the same UpdatePriceRequest type, answered with a Boolean.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.bean.BaseResponse;
import com.comm.lib.mvp.BaseModel;
import com.meldatra.tmyl.bean.request.UpdatePriceRequest;
import com.meldatra.tmyl.bean.response.PriceScopeResponse;

import io.reactivex.Observable;

public interface VoicePriceContract {
    interface Model extends BaseModel {
        Observable<BaseResponse<PriceScopeResponse>> getVoicePriceScope();

        Observable<BaseResponse<Boolean>> updateVoicePrice(UpdatePriceRequest voicePriceRequest);
    }
}
