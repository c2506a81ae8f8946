/*
 * Declares the model calls that load user info and toggle voice and video calls. Each call takes
 * no argument and returns its result in BaseResponse.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.bean.BaseResponse;
import com.comm.lib.mvp.BaseModel;
import com.meldatra.tmyl.bean.response.UserInfoBean;

import io.reactivex.Observable;

public interface UserInfoContract {
    interface Model extends BaseModel {
        Observable<BaseResponse<UserInfoBean>> getUserInfo();

        Observable<BaseResponse<Boolean>> switchVoiceCall();

        Observable<BaseResponse<Boolean>> switchVideoCall();
    }
}
