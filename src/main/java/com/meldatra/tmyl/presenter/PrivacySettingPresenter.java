/*
 * Handles two account privacy actions: cancelling the account with a code, and unbinding WeChat.
 * Each one calls `AccountRepo`, is disposed when the view is destroyed, and reports start, success
 * or error to the view. A successful cancellation logs the user out locally before the view is
 * told.
 */
package com.meldatra.tmyl.presenter;

import android.content.Context;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.subscriber.ApiException;
import com.comm.lib.net.subscriber.ApiSubscriber;
import com.comm.lib.net.transformer.RxUtils;
import com.meldatra.tmyl.bean.request.CancelAccountRequest;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.contract.PrivacyContract;
import com.meldatra.tmyl.model.AccountRepo;
import com.trello.rxlifecycle3.LifecycleProvider;

import io.reactivex.disposables.Disposable;

public class PrivacySettingPresenter  extends BasePresenter<PrivacyContract.PrivacyView, AccountRepo> implements PrivacyContract.Presenter {

    @Override
    protected BaseModel createModel() {
        return new AccountRepo();
    }


    /**
     * 注销账户
     * @param code
     */
    public void cancelAccount(String code){
        CancelAccountRequest  request = new CancelAccountRequest();
        // The code is the only field set on the cancellation request.
        request.setCode(code);

        // `bindUntilDestroy` disposes the call when the view is destroyed, so no callback reaches
        // a destroyed view.
        mModel.cancelAccount(request).compose(RxUtils.bindUntilDestroy((LifecycleProvider) getView()))
                .subscribe(new ApiSubscriber<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        // 清除用户数据
                        UserManager.getInstance().logout((Context) getView());
                        // Logout has already run with the view as its `Context`, so local user
                        // data is gone when `onCancelAccountSuccess` runs. The returned Boolean is
                        // not inspected.
                        getView().onCancelAccountSuccess();
                    }

                    @Override
                    public void onStart(Disposable disposable) {
                        getView().onCancelAccountStart();
                    }

                    @Override
                    public void onFailure(ApiException error) {
                        getView().onCancelAccountError(error.getErrorMessage());
                    }
                });
    }

    /**
     * 取消微信绑定
     */
    public void unbindWx(){
        mModel.getUnbindWx().compose(RxUtils.bindUntilDestroy((LifecycleProvider) getView()))
                .subscribe(new ApiSubscriber<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        // Reports success on any successful response; the Boolean value itself is
                        // not checked.
                        getView().onUnbindWxSuccess();
                    }

                    @Override
                    public void onStart(Disposable disposable) {
                        getView().onUnbindWxStart();
                    }

                    @Override
                    public void onFailure(ApiException error) {
                        getView().onUnbindWxError(error.getErrorMessage());
                    }
                });
    }

}
