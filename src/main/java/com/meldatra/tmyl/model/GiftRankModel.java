/*
 * Implements the gift rank model contract with a SAPI proxy taken from ApiClient when constructed.
 */
package com.meldatra.tmyl.model;

import com.comm.lib.bean.BaseResponse;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.request.GiftRankRequest;
import com.meldatra.tmyl.bean.response.GiftRankResponse;
import com.meldatra.tmyl.contract.GiftRankContract;
import com.meldatra.tmyl.network.ApiClient;

import io.reactivex.Observable;

public class GiftRankModel implements GiftRankContract.Model {
    private SAPI api;

    /**
     * Each instance asks ApiClient for its own proxy.
     */
    public GiftRankModel() {
        api = ApiClient.getInstance().create(SAPI.class);
    }

    @Override
    public Observable<BaseResponse<GiftRankResponse>> getGiftRank(GiftRankRequest request) {
        return null;
    }
}
