/*
 * Loads the wallet summary from WalletRepo and passes it, or the error message, to the view.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.subscriber.ApiException;
import com.comm.lib.net.subscriber.ApiSubscriber;
import com.comm.lib.net.transformer.RxUtils;
import com.meldatra.tmyl.bean.response.MyWalletResponse;
import com.meldatra.tmyl.contract.WalletContract;
import com.meldatra.tmyl.model.WalletRepo;
import com.trello.rxlifecycle3.LifecycleProvider;

/**
 * 功能：我的钱包
 */
public class WalletPresenter extends BasePresenter<WalletContract.IView, WalletRepo> {

    @Override
    protected BaseModel createModel() {
        return new WalletRepo();
    }

    public void loadWallet() {
        // Without an onStart override, no loading state is shown for this request; only success
        // and failure reach the view. The lifecycle transformer needs the view to implement
        // LifecycleProvider.
        mModel.getMyWallet()
                .compose(RxUtils.bindUntilDestroy((LifecycleProvider) getView()))
                .subscribe(new ApiSubscriber<MyWalletResponse>() {
                    @Override
                    public void onSuccess(MyWalletResponse wallet) {
                        getView().showWalletData(wallet);
                    }

                    @Override
                    public void onFailure(ApiException error) {
                        getView().showError(error.getErrorMessage());
                    }
                });
    }
}
