/*
 * Maps the recruit screen's two calls onto differently named api methods, getRecruitIndex onto
 * getHomeIndex and signUpOpenLive onto getDirectOpen, and returns each Observable unsubscribed.
 */
package com.meldatra.tmyl.model;

import com.comm.lib.bean.BaseResponse;
import com.comm.lib.mvp.BaseModel;
import com.meldatra.tmyl.bean.response.RecruitIndexResponse;

import io.reactivex.Observable;

/**
 * 功能：红娘招募（首页信息、直接开播报名）
 */
public class MatcherRecruitModel extends BaseRepo implements BaseModel {

    public Observable<BaseResponse<RecruitIndexResponse>> getRecruitIndex() {
        return api.getHomeIndex();
    }

    public Observable<BaseResponse<Boolean>> signUpOpenLive() {
        return api.getDirectOpen();
    }
}
