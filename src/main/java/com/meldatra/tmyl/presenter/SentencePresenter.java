/*
 * Saves a new personal signature through UserModel and reports the outcome to the view: a loading
 * state when the request starts, onSaveSuccess when it succeeds, or the error message when it
 * fails.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.subscriber.ApiException;
import com.comm.lib.net.subscriber.ApiSubscriber;
import com.comm.lib.net.transformer.RxUtils;
import com.meldatra.tmyl.contract.SentenceContract;
import com.meldatra.tmyl.model.UserModel;
import com.trello.rxlifecycle3.LifecycleProvider;

import io.reactivex.disposables.Disposable;

/**
 * 功能：修改个性签名
 */
public class SentencePresenter extends BasePresenter<SentenceContract.View, UserModel> {

    @Override
    protected BaseModel createModel() {
        return new UserModel();
    }

    public void setSentence(String sentence) {
        // The text is not checked here; it goes to the model exactly as the view gave it.
        mModel.setSentence(sentence)
                .compose(RxUtils.bindUntilDestroy((LifecycleProvider) getView()))
                .subscribe(new ApiSubscriber<Boolean>() {
                    @Override
                    public void onStart(Disposable d) {
                        getView().showLoading();
                    }

                    @Override
                    public void onSuccess(Boolean saved) {
                        // The returned Boolean is ignored, so any successful answer counts as
                        // saved.
                        getView().onSaveSuccess();
                    }

                    @Override
                    public void onFailure(ApiException error) {
                        getView().showError(error.getErrorMessage());
                    }
                });
    }
}
