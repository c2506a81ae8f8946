/*
 * Handles the daily sign-in screen with two independent requests to CheckInRepo: getCheckInDetail
 * loads the current sign-in state, and checkIn performs the sign-in and returns its result. Each
 * request is tied to the view's lifecycle and reports to its own pair of view callbacks, so a
 * detail failure and a sign-in failure reach the view separately. Neither method reads state left
 * by the other, so they may be called in any order.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.subscriber.ApiException;
import com.comm.lib.net.subscriber.ApiSubscriber;
import com.comm.lib.net.transformer.RxUtils;
import com.meldatra.tmyl.bean.response.CheckInResponse;
import com.meldatra.tmyl.bean.response.DailyCheckInDetailResponse;
import com.meldatra.tmyl.contract.SignInContract;
import com.meldatra.tmyl.model.CheckInRepo;
import com.trello.rxlifecycle3.LifecycleProvider;

import io.reactivex.disposables.Disposable;

/**
 * 功能：每日签到
 */
public class SignInPresenter extends BasePresenter<SignInContract.View, CheckInRepo> {

    @Override
    protected BaseModel createModel() {
        return new CheckInRepo();
    }

    public void getCheckInDetail() {
        mModel.getDailyCheckInDetail()
                .compose(RxUtils.bindUntilDestroy((LifecycleProvider) getView()))
                .subscribe(new ApiSubscriber<DailyCheckInDetailResponse>() {
                    @Override
                    public void onStart(Disposable d) {
                        // Unlike checkIn, this start hook calls showLoadingIfEmpty rather than
                        // showLoading, so the view decides whether to show loading over content it
                        // already has.
                        getView().showLoadingIfEmpty();
                    }

                    @Override
                    public void onSuccess(DailyCheckInDetailResponse detail) {
                        getView().showCheckInDetail(detail);
                    }

                    @Override
                    public void onFailure(ApiException error) {
                        getView().showCheckInError(error.getErrorMessage());
                    }
                });
    }

    public void checkIn() {
        mModel.checkInClick()
                .compose(RxUtils.bindUntilDestroy((LifecycleProvider) getView()))
                .subscribe(new ApiSubscriber<CheckInResponse>() {
                    @Override
                    public void onStart(Disposable d) {
                        getView().showLoading();
                    }

                    @Override
                    public void onSuccess(CheckInResponse response) {
                        // The whole CheckInResponse goes to the view; nothing is kept here.
                        getView().showSignInSuccess(response);
                    }

                    @Override
                    public void onFailure(ApiException error) {
                        getView().showSignInError(error.getErrorMessage());
                    }
                });
    }
}
