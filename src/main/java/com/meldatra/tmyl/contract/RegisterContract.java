/*
 * Declares the registration callbacks. View covers four things: a province-loading failure, the
 * located province and city with coordinates, a random nickname or its error, and the start,
 * success or error of registering. OnekeyView reuses RegisterInfoContract.RegisterView unchanged,
 * and the presenter is empty.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.IBasePresenter;
import com.comm.lib.mvp.IBaseView;
import com.meldatra.tmyl.bean.response.RandomNickNameBean;

/** 功能：注册（资料填写、随机昵称、定位） */
public interface RegisterContract {
    interface View extends IBaseView {
        void onProvincesError();

        void onLocationResult(String province, String city, double latitude, double longitude);

        void onRandomNickNameLoaded(RandomNickNameBean bean);

        void onRandomNickNameError(String message);

        void onRegisterStart();

        void onRegisterSuccess();

        void onRegisterError(String message);
    }

    /** The one-key register screen, which RegisterPresenter2 serves. */
    interface OnekeyView extends RegisterInfoContract.RegisterView {
    }

    interface Presenter extends IBasePresenter {
    }
}
