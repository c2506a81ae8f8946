/*
 * Declares the profile model: modifyProfile sends a ChangeProfileRequest and getUserInfo fetches
 * the user. Both answer with a UserInfoBean, the type UserManager stores.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.bean.BaseResponse;
import com.comm.lib.mvp.BaseModel;
import com.meldatra.tmyl.bean.request.ChangeProfileRequest;
import com.meldatra.tmyl.bean.response.UserInfoBean;

import io.reactivex.Observable;

public interface EditProfileContract {
    interface Model extends BaseModel {
        Observable<BaseResponse<UserInfoBean>> modifyProfile(ChangeProfileRequest request);

        Observable<BaseResponse<UserInfoBean>> getUserInfo();
    }
}
