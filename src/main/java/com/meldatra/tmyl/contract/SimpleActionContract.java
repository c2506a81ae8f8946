/*
 * Declares the MVP roles for a single generic action, and only View has members: action start,
 * finish, and an error callback with a message.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.IBasePresenter;
import com.comm.lib.mvp.IBaseView;

public interface SimpleActionContract {

    interface Presenter extends IBasePresenter {
    }

    interface View extends IBaseView {
        void onActionStart();

        void onActionFinish();

        void onActionError(String error);
    }

    interface Model extends BaseModel {
    }
}
