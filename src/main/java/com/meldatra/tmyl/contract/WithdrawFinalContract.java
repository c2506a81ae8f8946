/*
 * Declares the callbacks for committing a withdrawal: loading, an error, or success.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.IBaseView;

public interface WithdrawFinalContract {
    interface IView extends IBaseView {
        void showCommitLoading();

        void showCommitError(String str);

        void onCommitSuccess();
    }
}
