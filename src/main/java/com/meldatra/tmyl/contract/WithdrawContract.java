/*
 * Declares the withdraw screen's callbacks. They cover a loading state, an error, and the withdraw
 * index and wallet info once loaded. They also cover the outcomes of a withdrawal: prepared,
 * cancelled, failed or errored.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.IBaseView;
import com.meldatra.tmyl.bean.response.MyWalletResponse;
import com.meldatra.tmyl.bean.response.WithdrawIndexResponse;

public interface WithdrawContract {
    interface IView extends IBaseView {
        void showLoading();

        void showErrorMessage(String str);

        void showWithdrawIndex(WithdrawIndexResponse withdrawIndexResponse);

        void onWithdrawPrepared();

        void onWithdrawCancelled();

        void onWithdrawFailed(String str);

        void onWithdrawError(String str);

        void showWalletInfo(MyWalletResponse myWalletResponse);
    }
}
