/*
 * Declares the MVP roles for a confirm action, and only View has members: a start and finish pair
 * plus an error callback with a message.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.IBasePresenter;
import com.comm.lib.mvp.IBaseView;

public interface ConfirmActionContract {

    interface Presenter extends IBasePresenter {
    }

    interface View extends IBaseView {
        void onConfirmStart();

        void onConfirmFinish();

        void onConfirmError(String error);
    }

    interface Model extends BaseModel {
    }
}
