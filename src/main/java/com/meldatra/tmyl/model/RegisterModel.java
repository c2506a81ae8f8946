/*
 * Forwards the two registration calls to the inherited api and returns each Observable
 * unsubscribed.
 */
package com.meldatra.tmyl.model;

import com.comm.lib.bean.BaseResponse;
import com.comm.lib.mvp.BaseModel;
import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.bean.request.SaveRegRequest;
import com.meldatra.tmyl.bean.response.RandomNickNameBean;
import com.meldatra.tmyl.bean.response.UserInfoBean;

import io.reactivex.Observable;

/**
 * 功能：注册（随机昵称、提交资料）；getOssTokenNoLogin comes from BaseRepo.
 */
public class RegisterModel extends BaseRepo implements BaseModel {

    /**
     * Sends the Gender constant's declared name as the parameter; a null gender throws
     * NullPointerException here, before any request is made.
     */
    public Observable<BaseResponse<RandomNickNameBean>> getRandomNickName(Gender gender) {
        return api.getNickname(gender.name());
    }

    public Observable<BaseResponse<UserInfoBean>> saveReg(SaveRegRequest request) {
        return api.saveReg(request);
    }
}
