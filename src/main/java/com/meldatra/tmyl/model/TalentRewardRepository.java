/*
 * Queries talent coin rewards and exchanges a reward through SAPI. talentCoinReward takes no
 * arguments, while exchangeTalentReward forwards its request object as given. Both return the
 * service's Observable without schedulers, so the caller subscribes on its own threads.
 */
package com.meldatra.tmyl.model;

import com.comm.lib.bean.BaseResponse;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.request.ExchangeTalentRewardRequest;
import com.meldatra.tmyl.bean.response.ExchangeTalentRewardResponse;
import com.meldatra.tmyl.bean.response.TalentCoinRewardResponse;
import com.meldatra.tmyl.contract.TalentRewardContract;
import com.meldatra.tmyl.network.ApiClient;

import io.reactivex.Observable;

/**
 * 功能：人才币奖励查询和兑换
 */
public class TalentRewardRepository implements TalentRewardContract.Model {

    private SAPI api;

    public TalentRewardRepository() {
        api = ApiClient.getInstance().create(SAPI.class);
    }

    @Override
    public Observable<BaseResponse<TalentCoinRewardResponse>> talentCoinReward() {
        return api.talentCoinReward();
    }

    @Override
    public Observable<BaseResponse<ExchangeTalentRewardResponse>> exchangeTalentReward(ExchangeTalentRewardRequest exchangeTalentRewardRequest) {
        return api.exchangeTalentReward(exchangeTalentRewardRequest);
    }
}
