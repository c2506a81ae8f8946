/*
 * Fetches talent coin income records through the SAPI service built once in the constructor. The
 * Observable is returned unchanged, so the request starts only when subscribed, and the caller
 * picks its threads.
 */
package com.meldatra.tmyl.model;

import com.comm.lib.bean.BaseResponse;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.request.TalentCoinRecordRequest;
import com.meldatra.tmyl.bean.response.TalentCoinRecordResponse;
import com.meldatra.tmyl.contract.TalentCoinRecordContract;
import com.meldatra.tmyl.network.ApiClient;

import io.reactivex.Observable;

/**
 * 功能：人才币 领取收益记录
 */
public class TalentCoinRecordRepository implements TalentCoinRecordContract.Model {

    private SAPI api;

    public TalentCoinRecordRepository() {
        api = ApiClient.getInstance().create(SAPI.class);
    }

    @Override
    public Observable<BaseResponse<TalentCoinRecordResponse>> talentCoinRecord(TalentCoinRecordRequest coinRecordRequest) {
        return api.talentCoinRecord(coinRecordRequest);
    }
}
