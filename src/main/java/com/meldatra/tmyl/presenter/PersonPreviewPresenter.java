/*
 * Loads one user's detail for the album preview screen: getUserDetail asks the UserModel made by
 * createModel, and the view receives a loading state, then either the detail or an error message.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.subscriber.ApiException;
import com.comm.lib.net.subscriber.ApiSubscriber;
import com.comm.lib.net.transformer.RxUtils;
import com.meldatra.tmyl.bean.response.UserDetailResponse;
import com.meldatra.tmyl.contract.PersonPreviewContract;
import com.meldatra.tmyl.model.UserModel;
import com.trello.rxlifecycle3.LifecycleProvider;

import io.reactivex.disposables.Disposable;

/**
 * 功能：用户相册预览
 */
public class PersonPreviewPresenter extends BasePresenter<PersonPreviewContract.PersonPreviewView, UserModel> {

    @Override
    protected BaseModel createModel() {
        return new UserModel();
    }

    public void getUserDetail(String userId) {
        // The view is cast to LifecycleProvider for the lifecycle transformer, so any view used
        // with this presenter must implement it or the cast throws ClassCastException.
        mModel.getUserDetail(userId)
                .compose(RxUtils.bindUntilDestroy((LifecycleProvider) getView()))
                .subscribe(new ApiSubscriber<UserDetailResponse>() {
                    @Override
                    public void onStart(Disposable d) {
                        getView().showLoadingState();
                    }

                    @Override
                    public void onSuccess(UserDetailResponse detail) {
                        getView().showUserDetail(detail);
                    }

                    @Override
                    public void onFailure(ApiException error) {
                        // Only the error's message text reaches the view.
                        getView().onLoadFailed(error.getErrorMessage());
                    }
                });
    }
}
