/*
 * Fetches the user's gift list; it takes no arguments and holds no state, so a new SAPI proxy is
 * made from ApiClient on each call.
 */
package com.meldatra.tmyl.model;

import com.comm.lib.bean.BaseResponse;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.response.MyGiftsResponse;
import com.meldatra.tmyl.contract.MyGiftsContract;
import com.meldatra.tmyl.network.ApiClient;

import io.reactivex.Observable;

public class GiftsRepo implements MyGiftsContract.Model {
    @Override
    public Observable<BaseResponse<MyGiftsResponse>> getMyGifts() {
        return ApiClient.getInstance().create(SAPI.class).getMyGifts();
    }
}
