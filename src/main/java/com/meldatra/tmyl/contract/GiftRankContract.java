/*
 * Declares one model call that fetches a gift rank for a GiftRankRequest, returned as a
 * GiftRankResponse inside a BaseResponse.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.bean.BaseResponse;
import com.comm.lib.mvp.BaseModel;
import com.meldatra.tmyl.bean.request.GiftRankRequest;
import com.meldatra.tmyl.bean.response.GiftRankResponse;

import io.reactivex.Observable;

public interface GiftRankContract {
    interface Model extends BaseModel {
        Observable<BaseResponse<GiftRankResponse>> getGiftRank(GiftRankRequest request);
    }
}
