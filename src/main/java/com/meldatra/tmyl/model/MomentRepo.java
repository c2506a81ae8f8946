/*
 * Backs the moment detail screen: loads one moment, praises a comment, blocks a user and posts a
 * comment, all through a SAPI proxy made in the constructor. momentCmt replies with a MomentBean,
 * the same type momentDetail returns.
 */
package com.meldatra.tmyl.model;

import com.comm.lib.bean.BaseResponse;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.request.CommentMomentRequest;
import com.meldatra.tmyl.bean.response.MomentBean;
import com.meldatra.tmyl.bean.response.PraiseBean;
import com.meldatra.tmyl.contract.MomentDetailContract;
import com.meldatra.tmyl.network.ApiClient;

import io.reactivex.Observable;

public class MomentRepo implements MomentDetailContract.Model {
    private SAPI api;

    public MomentRepo() {
        api = ApiClient.getInstance().create(SAPI.class);
    }

    @Override
    public Observable<BaseResponse<MomentBean>> momentDetail(String momentId) {
        return api.momentDetail(momentId);
    }

    @Override
    public Observable<BaseResponse<PraiseBean>> praiseCmt(String cmtId) {
        // Same praiseCmt endpoint that AdvertisingRepo uses.
        return api.praiseCmt(cmtId);
    }

    @Override
    public Observable<BaseResponse<Boolean>> block(String userId) {
        return api.block(userId);
    }

    @Override
    public Observable<BaseResponse<MomentBean>> momentCmt(CommentMomentRequest request) {
        return api.momentCmt(request);
    }
}
