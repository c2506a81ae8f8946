/*
 * Declares the view callbacks for loading the user's clan: a start hook, the UserClanResponse, or
 * an error. The presenter is empty.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.IBasePresenter;
import com.comm.lib.mvp.IBaseView;
import com.meldatra.tmyl.bean.response.UserClanResponse;

public interface UserClanContract {
    interface View extends IBaseView {
        void onUserClanStart();

        void onUserClanLoaded(UserClanResponse response);

        void onUserClanError(String message);
    }

    interface Presenter extends IBasePresenter {
    }
}
