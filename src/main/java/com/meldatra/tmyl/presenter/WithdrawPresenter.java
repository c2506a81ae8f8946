/*
 * Loads the wallet data for the withdraw entry screen from WalletRepo with the same getMyWallet
 * call that WalletPresenter makes. Unlike that presenter, it shows a loading state first and
 * reports through this screen's own callbacks.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.subscriber.ApiException;
import com.comm.lib.net.subscriber.ApiSubscriber;
import com.comm.lib.net.transformer.RxUtils;
import com.meldatra.tmyl.bean.response.MyWalletResponse;
import com.meldatra.tmyl.contract.WithdrawContract;
import com.meldatra.tmyl.model.WalletRepo;
import com.trello.rxlifecycle3.LifecycleProvider;

import io.reactivex.disposables.Disposable;

/**
 * 功能：提现入口（余额与今日收入）
 */
public class WithdrawPresenter extends BasePresenter<WithdrawContract.IView, WalletRepo> {

    @Override
    protected BaseModel createModel() {
        return new WalletRepo();
    }

    public void loadWalletInfo() {
        mModel.getMyWallet()
                .compose(RxUtils.bindUntilDestroy((LifecycleProvider) getView()))
                .subscribe(new ApiSubscriber<MyWalletResponse>() {
                    @Override
                    public void onStart(Disposable d) {
                        getView().showLoading();
                    }

                    @Override
                    public void onSuccess(MyWalletResponse wallet) {
                        // The whole MyWalletResponse is passed on; nothing is taken out of it
                        // here.
                        getView().showWalletInfo(wallet);
                    }

                    @Override
                    public void onFailure(ApiException error) {
                        // Failures go to showErrorMessage, a different callback name from
                        // WalletContract's showError.
                        getView().showErrorMessage(error.getErrorMessage());
                    }
                });
    }
}
