/*
 * Backs one screen's model contract by passing advertising, moment filter, comment praise and
 * block requests straight to a SAPI proxy created in the constructor. No method adds logic: the
 * request or id goes out as given and the service Observable comes back untransformed, so the
 * caller picks schedulers and handles errors.
 */
package com.meldatra.tmyl.model;

import com.comm.lib.bean.BaseResponse;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.request.AdvertisingRequest;
import com.meldatra.tmyl.bean.request.MomentRequest;
import com.meldatra.tmyl.bean.response.MomentBean;
import com.meldatra.tmyl.bean.response.PraiseBean;
import com.meldatra.tmyl.bean.vo.AdvertisingVO;
import com.meldatra.tmyl.contract.AdvertisingContract;
import com.meldatra.tmyl.network.ApiClient;

import io.reactivex.Observable;

import java.util.List;

public class AdvertisingRepo implements AdvertisingContract.Model {
    private SAPI api;

    public AdvertisingRepo() {
        api = ApiClient.getInstance().create(SAPI.class);
    }

    @Override
    public Observable<BaseResponse<AdvertisingVO>> getAdvertising(AdvertisingRequest request) {
        return api.getAdvertising(request);
    }

    @Override
    public Observable<BaseResponse<List<MomentBean>>> momentFilter(MomentRequest request) {
        return api.momentFilter(request);
    }

    @Override
    public Observable<BaseResponse<PraiseBean>> praiseCmt(String cmtId) {
        return api.praiseCmt(cmtId);
    }

    @Override
    public Observable<BaseResponse<Boolean>> block(String userId) {
        return api.block(userId);
    }
}
