/*
 * Runs the recruit screen: getRecruitIndex loads the page info, and signUpOpenLive signs the user
 * up to go live directly, both through MatcherRecruitModel. Both share the view's showLoading and
 * showError, so these callbacks do not tell the view which request failed. Requests last until the
 * view is destroyed, through a cast to LifecycleProvider.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.subscriber.ApiException;
import com.comm.lib.net.subscriber.ApiSubscriber;
import com.comm.lib.net.transformer.RxUtils;
import com.meldatra.tmyl.bean.response.RecruitIndexResponse;
import com.meldatra.tmyl.contract.MatcherRecruitContract;
import com.meldatra.tmyl.model.MatcherRecruitModel;
import com.trello.rxlifecycle3.LifecycleProvider;

import io.reactivex.disposables.Disposable;

/**
 * 功能：红娘招募
 */
public class MatcherRecruitPresenter extends BasePresenter<MatcherRecruitContract.RecruitView, MatcherRecruitModel> {

    @Override
    protected BaseModel createModel() {
        return new MatcherRecruitModel();
    }

    public void getRecruitIndex() {
        mModel.getRecruitIndex()
                .compose(RxUtils.bindUntilDestroy((LifecycleProvider) getView()))
                .subscribe(new ApiSubscriber<RecruitIndexResponse>() {
                    @Override
                    public void onStart(Disposable d) {
                        getView().showLoading();
                    }

                    @Override
                    public void onSuccess(RecruitIndexResponse response) {
                        getView().showRecruitIndex(response);
                    }

                    @Override
                    public void onFailure(ApiException error) {
                        getView().showError(error.getErrorMessage());
                    }
                });
    }

    public void signUpOpenLive() {
        mModel.signUpOpenLive()
                .compose(RxUtils.bindUntilDestroy((LifecycleProvider) getView()))
                .subscribe(new ApiSubscriber<Boolean>() {
                    @Override
                    public void onStart(Disposable d) {
                        getView().showLoading();
                    }

                    @Override
                    public void onSuccess(Boolean opened) {
                        // Boolean.TRUE.equals turns a null body into false instead of an unboxing
                        // NullPointerException; the view gets that flag, not a separate failure.
                        getView().showSignUpSuccess(Boolean.TRUE.equals(opened));
                    }

                    @Override
                    public void onFailure(ApiException error) {
                        getView().showError(error.getErrorMessage());
                    }
                });
    }
}
