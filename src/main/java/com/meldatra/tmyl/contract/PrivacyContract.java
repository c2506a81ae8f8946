/*
 * Declares the view callbacks for two account actions, cancelling the account and unbinding
 * WeChat. Each action has its own start, success and error callback, and the presenter adds no
 * methods.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.IBasePresenter;
import com.comm.lib.mvp.IBaseView;

public interface PrivacyContract {
    interface PrivacyView extends IBaseView {
        void onCancelAccountStart();

        void onCancelAccountSuccess();

        void onCancelAccountError(String message);

        void onUnbindWxStart();

        void onUnbindWxSuccess();

        void onUnbindWxError(String message);
    }

    interface Presenter extends IBasePresenter {
    }
}
