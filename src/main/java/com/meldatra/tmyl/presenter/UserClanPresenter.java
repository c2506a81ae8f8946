/*
 * Loads the clan information of the user with the given uid and passes it to the view. The view
 * gets onUserClanStart on subscription, then onUserClanLoaded or onUserClanError with the message.
 * A new UserClanRequest is built per call, and the stream is bound through RxUtils.bindUntilStop
 * to the view cast as LifecycleProvider.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.subscriber.ApiException;
import com.comm.lib.net.subscriber.ApiSubscriber;
import com.comm.lib.net.transformer.RxUtils;
import com.meldatra.tmyl.bean.request.UserClanRequest;
import com.meldatra.tmyl.bean.response.UserClanResponse;
import com.meldatra.tmyl.contract.UserClanContract;
import com.meldatra.tmyl.model.UserClanModel;
import com.trello.rxlifecycle3.LifecycleProvider;

import io.reactivex.disposables.Disposable;

public class UserClanPresenter extends BasePresenter<UserClanContract.View, UserClanModel>
        implements UserClanContract.Presenter {

    @Override
    protected BaseModel createModel() {
        return new UserClanModel();
    }

    public void loadUserClan(String uid){
        // No state is kept between calls, so calls for different uids do not interfere through
        // shared fields.
        mModel.userClan(new UserClanRequest(uid))
                .compose(RxUtils.bindUntilStop((LifecycleProvider) getView()))
                .subscribe(new ApiSubscriber<UserClanResponse>() {
                    @Override
                    public void onError(ApiException ex) {
                        // Only the error message goes to the view; the uid is not reported with
                        // it.
                        getView().onUserClanError(ex.getErrorMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().onUserClanStart();
                    }

                    @Override
                    public void onNext(UserClanResponse response) {
                        getView().onUserClanLoaded(response);
                    }
                });
    }

}
