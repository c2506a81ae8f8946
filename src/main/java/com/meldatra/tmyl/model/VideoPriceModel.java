/*
 * Fetches the video price scope and submits a new video price through a SAPI proxy made in the
 * constructor, returning each Observable unsubscribed.
 */
package com.meldatra.tmyl.model;

import com.comm.lib.bean.BaseResponse;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.request.UpdatePriceRequest;
import com.meldatra.tmyl.bean.response.PriceScopeResponse;
import com.meldatra.tmyl.contract.VideoPriceContract;
import com.meldatra.tmyl.network.ApiClient;

import io.reactivex.Observable;

public class VideoPriceModel implements VideoPriceContract.Model {
    private SAPI api;

    public VideoPriceModel() {
        api = ApiClient.getInstance().create(SAPI.class);
    }

    @Override
    public Observable<BaseResponse<PriceScopeResponse>> getVideoPriceScope() {
        return api.getVideoPriceScope();
    }

    @Override
    public Observable<BaseResponse<Boolean>> updateVideoPrice(UpdatePriceRequest videoPriceRequest) {
        // Takes the same UpdatePriceRequest type VoicePriceModel uses for voice prices.
        return api.updateVideoPrice(videoPriceRequest);
    }
}
