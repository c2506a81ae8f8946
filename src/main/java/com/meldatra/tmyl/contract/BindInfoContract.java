/*
 * Declares the MVP roles for showing bind information, and only View has members. It gets the
 * loaded GetBindInfoResponse, start and finish pairs for loading and for unbinding, a boolean
 * bind-status change, and error callbacks for unbinding, bind checking and loading.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.IBasePresenter;
import com.comm.lib.mvp.IBaseView;
import com.meldatra.tmyl.bean.response.GetBindInfoResponse;

/**
 * 功能：绑定信息展示
 */
public interface BindInfoContract {

    interface Presenter extends IBasePresenter {
    }

    interface View extends IBaseView {
        void onBindInfoLoaded(GetBindInfoResponse getBindInfoResponse);

        void onUnbindStart();

        void onUnbindFinish();

        void onLoadStart();

        void onLoadFinish();

        void onBindStatusChanged(boolean bind);

        void onUnbindError(String error);

        void onBindCheckError(String error);

        void onLoadError(String error);

    }

    interface Model extends BaseModel {
    }
}
