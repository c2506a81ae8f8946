/*
 * Backs a user's profile page by passing each action, keyed by a plain id string or by a request
 * object, to a SAPI proxy built in the constructor and returning the Observable unsubscribed for
 * the caller to schedule.
 */
package com.meldatra.tmyl.model;

import com.comm.lib.bean.BaseResponse;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.request.AccostRequest;
import com.meldatra.tmyl.bean.request.GreetRequest;
import com.meldatra.tmyl.bean.request.VoiceSignatureLikeRequest;
import com.meldatra.tmyl.bean.response.UserDetailResponse;
import com.meldatra.tmyl.bean.vo.GreetVO;
import com.meldatra.tmyl.contract.PersonHomeContract;
import com.meldatra.tmyl.network.ApiClient;

import io.reactivex.Observable;

public class PersonHomeModel implements PersonHomeContract.Model {

    private SAPI api;

    public PersonHomeModel() {
        api = ApiClient.getInstance().create(SAPI.class);
    }

    @Override
    public Observable<BaseResponse<UserDetailResponse>> getUserDetail(String id) {
        // The id goes straight through as a string.
        return api.getUserDetail(id);
    }

    @Override
    public Observable<BaseResponse<Boolean>> follow(String toAttentionId) {
        // toAttentionId is passed as a raw string.
        return api.follow(toAttentionId);
    }

    @Override
    public Observable<BaseResponse<Boolean>> block(String blacklistUserId) {
        return api.block(blacklistUserId);
    }

    @Override
    public Observable<BaseResponse<Integer>> voiceSignatureLike(VoiceSignatureLikeRequest request) {
        // Its payload is an Integer, unlike the Boolean that follow, block and accost return.
        return api.voiceSignatureLike(request);
    }

    @Override
    public Observable<BaseResponse<GreetVO>> getGreet(GreetRequest request) {
        // The payload is a GreetVO from the vo package.
        return api.getGreet(request);
    }

    @Override
    public Observable<BaseResponse<Boolean>> getAccostFemale(AccostRequest request) {
        return api.getAccostFemale(request);
    }


}
