/*
 * Backs the moments screen by forwarding deletion, another user's moment list and blacklisting to
 * a SAPI proxy built in the constructor, returning each as an unsubscribed Observable.
 */
package com.meldatra.tmyl.model;

import com.comm.lib.bean.BaseResponse;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.request.OthersMomentRequest;
import com.meldatra.tmyl.bean.response.MomentBean;
import com.meldatra.tmyl.contract.MomentContract;
import com.meldatra.tmyl.network.ApiClient;

import io.reactivex.Observable;

import java.util.List;

public class MomentModel implements MomentContract.Model {

    private SAPI api;

    public MomentModel() {
        api = ApiClient.getInstance().create(SAPI.class);
    }


    @Override
    public Observable<BaseResponse<Boolean>> deleteMoment(String momentId) {
        // Takes the bare momentId string rather than a request object.
        return api.deleteMoment(momentId);
    }

    @Override
    public Observable<BaseResponse<List<MomentBean>>> getOthersMoments(OthersMomentRequest request) {
        return api.getOthersMoments(request);
    }

    @Override
    public Observable<BaseResponse<Boolean>> block(String blacklistUserId) {
        // The same block endpoint PersonHomeModel.block calls.
        return api.block(blacklistUserId);
    }

}
