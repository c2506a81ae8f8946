/*
 * Declares the MVP roles for phone binding, and only View has members: the start and finish of the
 * bind, plus an error callback that carries a message.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.IBasePresenter;
import com.comm.lib.mvp.IBaseView;

public interface PhoneBindContract {

    interface Presenter extends IBasePresenter {
    }

    interface View extends IBaseView {
        void onBindStart();

        void onBindFinish();

        void onBindError(String error);
    }

    interface Model extends BaseModel {
    }
}
