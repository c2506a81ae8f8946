/*
 * Home screen data source: the top section, TV wall news records, the paged home list, the Hundred
 * data and the accost call each go to a SAPI proxy made once in the constructor. Every method
 * passes the caller's request through as built and returns the service Observable without changing
 * the reply. The presenter therefore decides threading, combining and error handling.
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

public class HomeRepo implements HomeRemoteContract.Model {
    private SAPI api;

    public HomeRepo() {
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
        // The request type is HundredResponsesRequest and the reply type HundredResponseVO; no
        // conversion between them happens here.
        return api.getHundred(request);
    }

    @Override
    public Observable<BaseResponse<Boolean>> getAccostFemale(AccostRequest request) {
        return api.getAccostFemale(request);
    }
}
