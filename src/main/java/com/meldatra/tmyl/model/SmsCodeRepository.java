/*
 * Requests an SMS code and verifies one through SAPI, returning each Observable unchanged so the
 * subscriber controls threading. A successful getSmsCode yields a Boolean, and a successful
 * verifySmsCode yields a String.
 */
package com.meldatra.tmyl.model;

import com.comm.lib.bean.BaseResponse;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.request.SmsCodeRequest;
import com.meldatra.tmyl.bean.request.VerifySmsCodeRequest;
import com.meldatra.tmyl.contract.SmsCodeContract;
import com.meldatra.tmyl.network.ApiClient;

import io.reactivex.Observable;

/**
 * 功能：获取短信验证码和验证
 */
public class SmsCodeRepository implements SmsCodeContract.Model {

    /**
     * Built once per instance and shared by both calls.
     */
    private SAPI api;

    public SmsCodeRepository() {
        api = ApiClient.getInstance().create(SAPI.class);
    }

    @Override
    public Observable<BaseResponse<Boolean>> getSmsCode(SmsCodeRequest smsCodeRequest) {
        return api.getSmsCode(smsCodeRequest);
    }

    @Override
    public Observable<BaseResponse<String>> verifySmsCode(VerifySmsCodeRequest verifySmsCodeRequest) {
        return api.verifySmsCode(verifySmsCodeRequest);
    }
}
