/*
 * Edits and reads the user's profile through SAPI. Each call builds a new service through
 * ApiClient.create, so every request gets its own Retrofit instance and OkHttp client rather than
 * a shared one.
 */
package com.meldatra.tmyl.model;

import com.comm.lib.bean.BaseResponse;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.request.ChangeProfileRequest;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.contract.EditProfileContract;
import com.meldatra.tmyl.network.ApiClient;

import io.reactivex.Observable;

/**
 * 功能：个人信息编辑
 */
public class ProfileRepository extends BaseRepo implements EditProfileContract.Model {

    @Override
    public Observable<BaseResponse<UserInfoBean>> modifyProfile(ChangeProfileRequest request) {
        // Sends the ChangeProfileRequest as given and returns a UserInfoBean wrapped in
        // BaseResponse.
        return ApiClient.getInstance().create(SAPI.class)
                .modifyProfile(request);
    }

    @Override
    public Observable<BaseResponse<UserInfoBean>> getUserInfo() {
        return ApiClient.getInstance().create(SAPI.class)
                .getUserInfo();
    }
}
