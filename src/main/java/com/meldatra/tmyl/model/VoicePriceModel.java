/*
 * Fetches the voice price scope and submits a new voice price through a SAPI proxy made in the
 * constructor, returning each Observable unsubscribed.
 */
package com.meldatra.tmyl.model;

import com.comm.lib.bean.BaseResponse;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.request.UpdatePriceRequest;
import com.meldatra.tmyl.bean.response.PriceScopeResponse;
import com.meldatra.tmyl.contract.VoicePriceContract;
import com.meldatra.tmyl.network.ApiClient;

import io.reactivex.Observable;

public class VoicePriceModel implements VoicePriceContract.Model {
    private SAPI api;

    public VoicePriceModel() {
        api = ApiClient.getInstance().create(SAPI.class);
    }

    @Override
    public Observable<BaseResponse<PriceScopeResponse>> getVoicePriceScope() {
        return api.getVoicePriceScope();
    }

    @Override
    public Observable<BaseResponse<Boolean>> updateVoicePrice(UpdatePriceRequest voicePriceRequest) {
        // Takes the same UpdatePriceRequest type VideoPriceModel uses for video prices.
        return api.updateVoicePrice(voicePriceRequest);
    }
}
