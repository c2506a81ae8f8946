/*
 * Declares the view's callbacks: two loading and error pairs, plain and submit, a sent-code
 * signal, a submit hint, the submit-enabled flag and bind success.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.IBaseView;

public interface BindWithdrawContract {
    interface View extends IBaseView {
        void showLoading();

        void showError(String message);

        void onAuthcodeSent();

        void showSubmitLoading();

        void hideLoading();

        void showSubmitError(String message);

        void showSubmitHint(String message);

        void setSubmitEnabled(boolean enabled);

        void onBindSuccess();
    }
}
