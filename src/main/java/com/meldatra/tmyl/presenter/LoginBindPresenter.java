/*
 * Confirms the phone number already bound to the account. It sends the SMS code through
 * LoginRepo.verifySmsCode and reports start, success or failure to the view. The request lives
 * until the view is destroyed, through a cast to LifecycleProvider.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.subscriber.ApiException;
import com.comm.lib.net.subscriber.ApiSubscriber;
import com.comm.lib.net.transformer.RxUtils;
import com.meldatra.tmyl.bean.request.VerifySmsCodeRequest;
import com.meldatra.tmyl.contract.LoginContract;
import com.meldatra.tmyl.model.LoginRepo;
import com.trello.rxlifecycle3.LifecycleProvider;

import io.reactivex.disposables.Disposable;

/**
 * 功能：确认已绑定的手机号（短信验证）
 */
public class LoginBindPresenter extends BasePresenter<LoginContract.LoginBindView, LoginRepo> {

    @Override
    protected BaseModel createModel() {
        return new LoginRepo();
    }

    /** The screen asks for its permissions before verifying; nothing here waits on them. */
    public void onPermissionGranted() {
    }

    /**
     * The String the server returns is dropped, since onVerifySuccess takes no argument; any
     * successful reply counts as verified.
     */
    public void verifySmsCode(VerifySmsCodeRequest request) {
        mModel.verifySmsCode(request)
                .compose(RxUtils.bindUntilDestroy((LifecycleProvider) getView()))
                .subscribe(new ApiSubscriber<String>() {
                    @Override
                    public void onStart(Disposable d) {
                        getView().onVerifyStart();
                    }

                    @Override
                    public void onSuccess(String result) {
                        getView().onVerifySuccess();
                    }

                    @Override
                    public void onFailure(ApiException error) {
                        getView().onVerifyFailed(error.getErrorMessage());
                    }
                });
    }
}
