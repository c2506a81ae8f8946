/*
 * Serves the remote home screen through a SAPI proxy created from ApiClient in the constructor,
 * forwarding each caller's request unchanged and returning the Observable unsubscribed. It covers
 * the same four home endpoints as HomeModel, plus the accost call PersonHomeModel also exposes,
 * but owns its proxy instead of inheriting one.
 */
package com.meldatra.tmyl.model;

import com.comm.lib.bean.BaseResponse;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.request.AccostRequest;
import com.meldatra.tmyl.bean.request.HomeListRequest;
import com.meldatra.tmyl.bean.request.HundredResponsesRequest;
import com.meldatra.tmyl.bean.request.TvWallNewsRecordsRequest;
import com.meldatra.tmyl.bean.response.HomeListResponse;
import com.meldatra.tmyl.bean.response.HomeTopResponse;
import com.meldatra.tmyl.bean.response.TvWallNewsRecordsResponse;
import com.meldatra.tmyl.bean.vo.HundredResponseVO;
import com.meldatra.tmyl.contract.HomeRemoteContract;
import com.meldatra.tmyl.network.ApiClient;

import io.reactivex.Observable;

public class HomeRemoteModel implements HomeRemoteContract.Model {
    /**
     * Assigned once in the constructor and read by every method.
     */
    private SAPI api;

    public HomeRemoteModel() {
        api = ApiClient.getInstance().create(SAPI.class);
    }

    @Override
    public Observable<BaseResponse<HomeTopResponse>> getHomeTop() {
        return api.getHomeTop();
    }

    @Override
    public Observable<BaseResponse<TvWallNewsRecordsResponse>> getTvWallNewsRecords(TvWallNewsRecordsRequest request) {
        return api.getTvWallNewsRecords(request);
    }

    @Override
    public Observable<BaseResponse<HomeListResponse>> getHomeList(HomeListRequest request) {
        return api.getHomeList(request);
    }

    @Override
    public Observable<BaseResponse<HundredResponseVO>> getHundred(HundredResponsesRequest request) {
        return api.getHundred(request);
    }

    @Override
    public Observable<BaseResponse<Boolean>> getAccostFemale(AccostRequest request) {
        // Boolean payload; the same SAPI call PersonHomeModel.getAccostFemale makes.
        return api.getAccostFemale(request);
    }
}
