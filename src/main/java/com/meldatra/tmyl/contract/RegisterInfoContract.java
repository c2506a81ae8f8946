/*
 * Declares the register-info view's callbacks: a random nickname or its error, the start, success
 * or error of registering, and a face-verification step. The presenter adds no methods.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.IBasePresenter;
import com.comm.lib.mvp.IBaseView;
import com.meldatra.tmyl.bean.response.FaceVerifyResponse;
import com.meldatra.tmyl.bean.response.RandomNickNameBean;
import com.meldatra.tmyl.bean.response.UserInfoBean;

public interface RegisterInfoContract {
    interface RegisterView extends IBaseView {
        void showRandomNickName(RandomNickNameBean bean);

        void onNickNameError(String message);

        void onRegisterStart();

        void onRegisterSuccess();

        /**
         * The error carries a numeric code beside the message, so the view can tell failures
         * apart.
         */
        void onRegisterError(String message, int code);

        /**
         * Face verification arrives together with the user info it belongs to.
         */
        void showFaceVerify(FaceVerifyResponse faceVerify, UserInfoBean userInfo);
    }

    interface Presenter extends IBasePresenter {
    }
}
