/*
 * Fetches the current user's visitor list from VisitorRepo and passes it to the view. The view
 * gets onVisitorsStart on subscription, then onVisitorsLoaded with the response or onVisitorsError
 * with the message. The request is bound through RxUtils.bindUntilDestroy to the view cast as
 * LifecycleProvider, so the view must implement that interface.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.subscriber.ApiException;
import com.comm.lib.net.subscriber.ApiSubscriber;
import com.comm.lib.net.transformer.RxUtils;
import com.meldatra.tmyl.bean.response.VisitorUserResponse;
import com.meldatra.tmyl.contract.VisitorContract;
import com.meldatra.tmyl.model.VisitorRepo;
import com.trello.rxlifecycle3.LifecycleProvider;

import io.reactivex.disposables.Disposable;

public class VisitorPresenter extends BasePresenter<VisitorContract.View, VisitorRepo>
        implements VisitorContract.Presenter {

    @Override
    protected BaseModel createModel() {
        return new VisitorRepo();
    }

    public void loadVisitors(){
        // There is no paging or refresh flag; each call fetches the whole response again.
        mModel.getMyVisitors()
                .compose(RxUtils.bindUntilDestroy((LifecycleProvider) getView()))
                .subscribe(new ApiSubscriber<VisitorUserResponse>() {
                    @Override
                    public void onError(ApiException ex) {
                        getView().onVisitorsError(ex.getErrorMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().onVisitorsStart();
                    }

                    @Override
                    public void onNext(VisitorUserResponse response) {
                        getView().onVisitorsLoaded(response);
                    }
                });

    }
}
