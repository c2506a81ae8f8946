package com.meldatra.tmyl.model;

import com.comm.lib.bean.BaseResponse;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.request.PagerRequest;
import com.meldatra.tmyl.bean.response.MomentBean;
import com.meldatra.tmyl.contract.MomentListContract;
import com.meldatra.tmyl.network.ApiClient;

import io.b.j_2;

import java.util.List;

/**
 * Lists and deletes moments. deleteMoment calls the same SAPI endpoint as
 * OthersMomentRepo.deleteMoment.
 */
public class MomentListRepo implements MomentListContract.Model {
    private SAPI api;

    public MomentListRepo() {
        api = ApiClient.getInstance().create2(SAPI.class);
    }

    @Override
    public j_2<BaseResponse<List<MomentBean>>> getMoments(PagerRequest request) {
        return api.getMoments(request);
    }

    /**
     * momentId is forwarded with no null or empty check.
     */
    @Override
    public j_2<BaseResponse<Boolean>> deleteMoment(String momentId) {
        return api.deleteMoment(momentId);
    }
}
