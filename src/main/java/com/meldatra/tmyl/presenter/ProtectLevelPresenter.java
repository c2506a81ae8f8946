/*
 * Loads the host's level-task data for the protect-level screen. It makes a single request per
 * call and forwards start, result and error to the view. It keeps no state between calls.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.subscriber.ApiException;
import com.comm.lib.net.subscriber.ApiSubscriber;
import com.comm.lib.net.transformer.RxUtils;
import com.meldatra.tmyl.bean.request.HostTaskRequest;
import com.meldatra.tmyl.bean.vo.HostTaskResponse;
import com.meldatra.tmyl.contract.ProtectLevelContract;
import com.meldatra.tmyl.model.HostTaskApi;
import com.trello.rxlifecycle3.LifecycleProvider;

import io.reactivex.disposables.Disposable;

/**
 * Loads level-task data. It uses bindToLifecycle rather than bindUntilDestroy like most presenters here.
 */
public class ProtectLevelPresenter extends BasePresenter<ProtectLevelContract.ProtectLevelView, HostTaskApi>
        implements ProtectLevelContract.Presenter {
    @Override
    protected BaseModel createModel() {
        return new HostTaskApi();
    }


    /**
     * The caller builds the request; the response goes to the view unchanged.
     */
    public void loadLevelTask(HostTaskRequest request){
        mModel.getLevelTask(request)
                .compose(RxUtils.bindToLifecycle((LifecycleProvider) getView()))
                .subscribe(new ApiSubscriber<HostTaskResponse>() {
                    @Override
                    public void onSuccess(HostTaskResponse resp) {
                        getView().showLevelTask(resp);
                    }

                    @Override
                    public void onStart(Disposable disposable) {
                        getView().onLoadLevelTaskStart();
                    }

                    @Override
                    public void onFailure(ApiException error) {
                        getView().onLoadLevelTaskError(error.getErrorMessage());
                    }
                });
    }



}
