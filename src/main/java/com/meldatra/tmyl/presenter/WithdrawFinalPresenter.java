/*
 * Submits a withdrawal application, built by the caller, to WalletRepo and reports to the view: a
 * loading state at start, onCommitSuccess on success, or the error message on failure.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.subscriber.ApiException;
import com.comm.lib.net.subscriber.ApiSubscriber;
import com.comm.lib.net.transformer.RxUtils;
import com.meldatra.tmyl.bean.request.CommitWithdrawRequest;
import com.meldatra.tmyl.contract.WithdrawFinalContract;
import com.meldatra.tmyl.model.WalletRepo;
import com.trello.rxlifecycle3.LifecycleProvider;

import io.reactivex.disposables.Disposable;

/**
 * 功能：提交提现申请
 */
public class WithdrawFinalPresenter extends BasePresenter<WithdrawFinalContract.IView, WalletRepo> {

    @Override
    protected BaseModel createModel() {
        return new WalletRepo();
    }

    public void commitWithdraw(CommitWithdrawRequest request) {
        // The request is sent as given, with no checks here. Because it is tied to the view's
        // lifecycle, the view must implement LifecycleProvider.
        mModel.withdrawApply(request)
                .compose(RxUtils.bindUntilDestroy((LifecycleProvider) getView()))
                .subscribe(new ApiSubscriber<Boolean>() {
                    @Override
                    public void onStart(Disposable d) {
                        getView().showCommitLoading();
                    }

                    @Override
                    public void onSuccess(Boolean applied) {
                        // The Boolean answer is not read; any successful response counts as
                        // committed.
                        getView().onCommitSuccess();
                    }

                    @Override
                    public void onFailure(ApiException error) {
                        getView().showCommitError(error.getErrorMessage());
                    }
                });
    }
}
