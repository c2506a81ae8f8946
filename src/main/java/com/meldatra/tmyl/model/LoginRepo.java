/*
 * Mobile login model: requesting a code through the SMS or the Vms endpoint, verifying an SMS code
 * and logging in with a mobile request. Each call is forwarded to a SAPI proxy built in the
 * constructor. This class enforces no order between the calls; the caller sequences them.
 */
package com.meldatra.tmyl.model;

import com.comm.lib.bean.BaseResponse;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.request.LoginMobileRequest;
import com.meldatra.tmyl.bean.request.SmsCodeRequest;
import com.meldatra.tmyl.bean.request.VerifySmsCodeRequest;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.contract.LoginContract;
import com.meldatra.tmyl.network.ApiClient;

import io.reactivex.Observable;

public class LoginRepo implements LoginContract.Model {
    private SAPI api;

    public LoginRepo() {
        api = ApiClient.getInstance().create(SAPI.class);
    }

    @Override
    public Observable<BaseResponse<Boolean>> getSmsCode(SmsCodeRequest request) {
        return api.getSmsCode(request);
    }

    @Override
    public Observable<BaseResponse<Boolean>> getVmsCode(SmsCodeRequest request) {
        // Takes the same SmsCodeRequest as getSmsCode; only the endpoint differs.
        return api.getVmsCode(request);
    }

    @Override
    public Observable<BaseResponse<UserInfoBean>> loginMobile(LoginMobileRequest request) {
        return api.loginMobile(request);
    }

    @Override
    public Observable<BaseResponse<String>> verifySmsCode(VerifySmsCodeRequest request) {
        return api.verifySmsCode(request);
    }

}
