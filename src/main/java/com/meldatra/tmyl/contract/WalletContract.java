/*
 * Declares the wallet view's callbacks: empty data, an error message, or the loaded wallet.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.IBaseView;
import com.meldatra.tmyl.bean.response.MyWalletResponse;

public interface WalletContract {
    interface IView extends IBaseView {
        void onEmptyData();

        void showError(String msg);

        void showWalletData(MyWalletResponse data);
    }
}
