/*
 * Serves the home screen by passing each request straight to the api field and returning the
 * Observable unsubscribed, leaving threads, subscription and error handling to the caller.
 */
package com.meldatra.tmyl.model;

import com.comm.lib.bean.BaseResponse;
import com.meldatra.tmyl.bean.request.HomeListRequest;
import com.meldatra.tmyl.bean.request.HundredResponsesRequest;
import com.meldatra.tmyl.bean.request.TvWallNewsRecordsRequest;
import com.meldatra.tmyl.bean.response.HomeListResponse;
import com.meldatra.tmyl.bean.response.HomeTopResponse;
import com.meldatra.tmyl.bean.response.TvWallNewsRecordsResponse;
import com.meldatra.tmyl.bean.vo.HundredResponseVO;
import com.meldatra.tmyl.contract.HomeContract;

import io.reactivex.Observable;

/**
 * Gets the api field from BaseRepo instead of creating its own through ApiClient.
 */
public class HomeModel extends BaseRepo implements HomeContract.Model {

    @Override
    public Observable<BaseResponse<HomeTopResponse>> getHomeTop() {
        // No request object is built; the endpoint is called with no arguments.
        return api.getHomeTop();
    }

    @Override
    public Observable<BaseResponse<HomeListResponse>> getHomeList(HomeListRequest request) {
        return api.getHomeList(request);
    }

    @Override
    public Observable<BaseResponse<HundredResponseVO>> getHundred(HundredResponsesRequest request) {
        // The payload is HundredResponseVO from the vo package rather than a response bean.
        return api.getHundred(request);
    }

    @Override
    public Observable<BaseResponse<TvWallNewsRecordsResponse>> getTvWallNewsRecords(TvWallNewsRecordsRequest request) {
        // The same endpoint HomeRemoteModel calls for TV wall news records.
        return api.getTvWallNewsRecords(request);
    }
}
