/*
 * Fetches the current user's host team from the model and reports it to the view. The view gets
 * onHostTeamStart when the subscription begins, then onHostTeamLoaded with the response or
 * onHostTeamError with the error message. The stream is bound through RxUtils to the view cast as
 * a LifecycleProvider, so the view must implement that interface.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.subscriber.ApiException;
import com.comm.lib.net.subscriber.ApiSubscriber;
import com.comm.lib.net.transformer.RxUtils;
import com.meldatra.tmyl.bean.response.HostTeamResponse;
import com.meldatra.tmyl.contract.HostTeamContract;
import com.meldatra.tmyl.model.HostTeamModel;
import com.trello.rxlifecycle3.LifecycleProvider;

import io.reactivex.disposables.Disposable;

public class HostTeamPresenter extends BasePresenter<HostTeamContract.View, HostTeamModel>
        implements HostTeamContract.Presenter {

    @Override
    protected BaseModel createModel() {
        return new HostTeamModel();
    }

    public void loadHostTeam(){
        // Takes no parameters; which team is fetched is decided entirely inside the model.
        mModel.getMyTeam()
                .compose(RxUtils.bindToLifecycle((LifecycleProvider) getView()))
                .subscribe(new ApiSubscriber<HostTeamResponse>() {
                    @Override
                    public void onError(ApiException ex) {
                        getView().onHostTeamError(ex.getErrorMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().onHostTeamStart();
                    }

                    @Override
                    public void onNext(HostTeamResponse response) {
                        getView().onHostTeamLoaded(response);
                    }
                });
    }
}
