/*
 * Declares the view callbacks for saving: a loading state, an error message, or success.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.IBaseView;

public interface SentenceContract {
    interface View extends IBaseView {
        void showLoading();

        void showError(String message);

        void onSaveSuccess();
    }
}
