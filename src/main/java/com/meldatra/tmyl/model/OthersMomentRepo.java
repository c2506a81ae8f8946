/*
 * Serves another user's moment list: fetches their moments for an OthersMomentRequest, deletes a
 * moment and blocks a user, forwarding each to a SAPI proxy built once in the constructor.
 * deleteMoment calls the same endpoint as MomentListRepo.deleteMoment.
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

public class OthersMomentRepo implements MomentContract.Model {
    private SAPI api;

    public OthersMomentRepo() {
        api = ApiClient.getInstance().create(SAPI.class);
    }

    @Override
    public Observable<BaseResponse<Boolean>> deleteMoment(String momentId) {
        return api.deleteMoment(momentId);
    }

    @Override
    public Observable<BaseResponse<List<MomentBean>>> getOthersMoments(OthersMomentRequest request) {
        // The reply is a plain List of MomentBean, as in MomentListRepo.getMoments.
        return api.getOthersMoments(request);
    }

    @Override
    public Observable<BaseResponse<Boolean>> block(String userId) {
        return api.block(userId);
    }
}
