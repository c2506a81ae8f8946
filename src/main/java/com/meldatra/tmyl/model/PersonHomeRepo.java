/*
 * Personal home page model: loads a user's detail, follows or blocks them, likes a voice
 * signature, gets a greeting and sends the accost call. Every method forwards its argument to a
 * SAPI proxy made once in the constructor and returns the Observable unchanged. follow, block and
 * getAccostFemale use the same endpoints as the same-named methods in FollowRepo, MomentRepo and
 * HomeRepo.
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

public class PersonHomeRepo implements PersonHomeContract.Model {

    private SAPI api;

    public PersonHomeRepo() {
        api = ApiClient.getInstance().create(SAPI.class);
    }

    @Override
    public Observable<BaseResponse<UserDetailResponse>> getUserDetail(String userId) {
        return api.getUserDetail(userId);
    }

    @Override
    public Observable<BaseResponse<Boolean>> follow(String userId) {
        return api.follow(userId);
    }

    @Override
    public Observable<BaseResponse<Boolean>> block(String userId) {
        return api.block(userId);
    }

    @Override
    public Observable<BaseResponse<Integer>> voiceSignatureLike(VoiceSignatureLikeRequest request) {
        // Replies with an Integer rather than the Boolean the other actions return.
        return api.voiceSignatureLike(request);
    }

    @Override
    public Observable<BaseResponse<GreetVO>> getGreet(GreetRequest request) {
        return api.getGreet(request);
    }

    @Override
    public Observable<BaseResponse<Boolean>> getAccostFemale(AccostRequest request) {
        return api.getAccostFemale(request);
    }
}
