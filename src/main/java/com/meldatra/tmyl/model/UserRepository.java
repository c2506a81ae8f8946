/*
 * Reads user info and toggles voice and video calls through SAPI, with one service built in the
 * constructor. The two switch methods send a newly constructed BaseRequest, so the caller supplies
 * no data.
 */
package com.meldatra.tmyl.model;

import com.comm.lib.bean.BaseResponse;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.request.BaseRequest;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.contract.UserInfoContract;
import com.meldatra.tmyl.network.ApiClient;

import io.reactivex.Observable;

/**
 * 功能：用户信息服务
 */
public class UserRepository implements UserInfoContract.Model {

    private SAPI api;

    public UserRepository() {
        api = ApiClient.getInstance().create(SAPI.class);
    }

    @Override
    public Observable<BaseResponse<UserInfoBean>> getUserInfo() {
        return api.getUserInfo();
    }

    @Override
    public Observable<BaseResponse<Boolean>> switchVoiceCall() {
        // Each call builds its own BaseRequest instance, and switchVideoCall does the same.
        return api.switchVoiceCall(new BaseRequest());
    }

    @Override
    public Observable<BaseResponse<Boolean>> switchVideoCall() {
        return api.switchVideoCall(new BaseRequest());
    }

}
