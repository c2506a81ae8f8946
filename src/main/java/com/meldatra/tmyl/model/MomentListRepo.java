/*
 * Loads pages of moments and deletes a moment by id through a SAPI proxy built once; the
 * Observables go back to the caller unchanged.
 */
package com.meldatra.tmyl.model;

import com.comm.lib.bean.BaseResponse;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.request.PagerRequest;
import com.meldatra.tmyl.bean.response.MomentBean;
import com.meldatra.tmyl.contract.MomentListContract;
import com.meldatra.tmyl.network.ApiClient;

import io.reactivex.Observable;

import java.util.List;

public class MomentListRepo implements MomentListContract.Model {
    private SAPI api;

    public MomentListRepo() {
        api = ApiClient.getInstance().create(SAPI.class);
    }

    @Override
    public Observable<BaseResponse<List<MomentBean>>> getMoments(PagerRequest request) {
        return api.getMoments(request);
    }

    @Override
    public Observable<BaseResponse<Boolean>> deleteMoment(String momentId) {
        // momentId is sent as given, with no null or empty check.
        return api.deleteMoment(momentId);
    }
}
