/*
 * Declares the two SMS-code model calls: one asks for a code and one verifies a code the user
 * entered.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.bean.BaseResponse;
import com.comm.lib.mvp.BaseModel;
import com.meldatra.tmyl.bean.request.SmsCodeRequest;
import com.meldatra.tmyl.bean.request.VerifySmsCodeRequest;

import io.reactivex.Observable;

public interface SmsCodeContract {
    interface Model extends BaseModel {
        Observable<BaseResponse<Boolean>> getSmsCode(SmsCodeRequest smsCodeRequest);

        /**
         * Unlike sending a code, verifying answers with a String instead of a Boolean.
         */
        Observable<BaseResponse<String>> verifySmsCode(VerifySmsCodeRequest verifySmsCodeRequest);
    }
}
