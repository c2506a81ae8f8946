/*
 * Drives the withdraw-account binding screen in two steps through WalletRepo: sendSmsCode asks for
 * a verification code, and bindWithdrawWay submits the binding. Each step has its own loading and
 * error callbacks on the view, so a code request and a submit show their state separately. Both
 * requests stay bound until the view is destroyed; this needs the view to implement
 * LifecycleProvider, or the cast throws.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.subscriber.ApiException;
import com.comm.lib.net.subscriber.ApiSubscriber;
import com.comm.lib.net.transformer.RxUtils;
import com.meldatra.tmyl.bean.request.BindWithdrawWayRequest;
import com.meldatra.tmyl.bean.request.SmsCodeRequest;
import com.meldatra.tmyl.contract.BindWithdrawContract;
import com.meldatra.tmyl.model.WalletRepo;
import com.trello.rxlifecycle3.LifecycleProvider;

import io.reactivex.disposables.Disposable;

/**
 * 功能：绑定提现账户（短信验证码、提交绑定）
 */
public class BindWithdrawPresenter extends BasePresenter<BindWithdrawContract.View, WalletRepo> {

    @Override
    protected BaseModel createModel() {
        return new WalletRepo();
    }

    public void sendSmsCode(SmsCodeRequest request) {
        mModel.getSmsCode(request)
                .compose(RxUtils.bindUntilDestroy((LifecycleProvider) getView()))
                .subscribe(new ApiSubscriber<Boolean>() {
                    @Override
                    public void onStart(Disposable d) {
                        getView().showLoading();
                    }

                    @Override
                    public void onSuccess(Boolean sent) {
                        // The Boolean body is not read: any successful reply, even false or null,
                        // counts as code sent.
                        getView().onAuthcodeSent();
                    }

                    @Override
                    public void onFailure(ApiException error) {
                        getView().showError(error.getErrorMessage());
                    }
                });
    }

    public void bindWithdrawWay(BindWithdrawWayRequest request) {
        mModel.bindWithdrawInfo(request)
                .compose(RxUtils.bindUntilDestroy((LifecycleProvider) getView()))
                .subscribe(new ApiSubscriber<Boolean>() {
                    @Override
                    public void onStart(Disposable d) {
                        getView().showSubmitLoading();
                    }

                    @Override
                    public void onSuccess(Boolean bound) {
                        // The bound flag is ignored too; reaching onSuccess is what counts as
                        // bound.
                        getView().onBindSuccess();
                    }

                    @Override
                    public void onFailure(ApiException error) {
                        getView().showSubmitError(error.getErrorMessage());
                    }
                });
    }
}
