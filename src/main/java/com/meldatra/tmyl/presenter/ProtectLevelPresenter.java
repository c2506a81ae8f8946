package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.base.ApiException;
import com.comm.lib.net.base.BaseObserver;
import com.comm.lib.net.scheduler.RxSchedulers;
import com.meldatra.tmyl.bean.request.HostTaskRequest;
import com.meldatra.tmyl.bean.vo.HostTaskResponse;
import com.meldatra.tmyl.contract.ProtectLevelContract;
import com.meldatra.tmyl.model.HostTaskApi;

/**
 * Loads level-task data. It uses bindToLifecycle rather than bindToView like most presenters here.
 */
public class ProtectLevelPresenter extends BasePresenter<ProtectLevelContract.ProtectLevelView, HostTaskApi>
        implements ProtectLevelContract.HostTaskContract {
    @Override
    protected BaseModel createModel() {
        return new HostTaskApi();
    }


    public void loadLevelTask(HostTaskRequest request){
        model.getLevelTask(request)
                .a(RxSchedulers.bindToLifecycle((com.m.a.a_2) getView()))
                .c(new BaseObserver<HostTaskResponse>() {
                    @Override
                    public void onSuccess(HostTaskResponse resp) {
                        // The response goes to the view unchanged, so null handling is left to the
                        // view.
                        getView().showLevelTask(resp);
                    }

                    @Override
                    public void onStart(io.b.b.b_2 disposable) {
                        getView().onLoadLevelTaskStart();
                    }

                    @Override
                    public void onFailure(ApiException error) {
                        // Only the message reaches the view; the error code is dropped.
                        getView().onLoadLevelTaskError(error.getErrorMessage());
                    }
                });
    }



}
