/*
 * Declares the login model and a bind view. The model requests an SMS code or a Vms code with the
 * same SmsCodeRequest, logs in by mobile for a UserInfoBean and verifies an SMS code, which yields
 * a String. LoginBindView only receives the verify start, failure and success.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.bean.BaseResponse;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.IBaseView;
import com.meldatra.tmyl.bean.request.LoginMobileRequest;
import com.meldatra.tmyl.bean.request.SmsCodeRequest;
import com.meldatra.tmyl.bean.request.VerifySmsCodeRequest;
import com.meldatra.tmyl.bean.response.UserInfoBean;

import io.reactivex.Observable;

public interface LoginContract {
    interface Model extends BaseModel {
        Observable<BaseResponse<Boolean>> getSmsCode(SmsCodeRequest request);

        Observable<BaseResponse<Boolean>> getVmsCode(SmsCodeRequest request);

        Observable<BaseResponse<UserInfoBean>> loginMobile(LoginMobileRequest request);

        Observable<BaseResponse<String>> verifySmsCode(VerifySmsCodeRequest request);
    }

    interface LoginBindView extends IBaseView {
        void onVerifyStart();

        void onVerifyFailed(String error);

        void onVerifySuccess();
    }
}
