package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.base.ApiException;
import com.comm.lib.net.base.BaseObserver;
import com.comm.lib.net.scheduler.RxSchedulers;
import com.meldatra.tmyl.bean.request.RealPersonRequest;
import com.meldatra.tmyl.bean.response.RealPersonVerResponse;
import com.meldatra.tmyl.contract.RealPersonContract;
import com.meldatra.tmyl.model.RealPersonRepo;

/**
 * 真人认证
 */
public class RealPersonPresenter extends BasePresenter<RealPersonContract.RealPersonView, RealPersonRepo> implements RealPersonContract.RealPersonContract2 {

    @Override
    protected BaseModel createModel() {
        return new RealPersonRepo();
    }

    /**
     * Queries real-person verification state. The response is passed to the view as is, and a
     * failure reports only its message.
     */
    public void checkRealPersonVer(RealPersonRequest request){
        model.getCheckVer(request).a(RxSchedulers.bindToView((com.m.a.a_2) getView()))
                .c(new BaseObserver<RealPersonVerResponse>() {
                    @Override
                    public void onSuccess(RealPersonVerResponse verResponse) {
                        getView().showRealPersonVer(verResponse);
                    }

                    @Override
                    public void onStart(io.b.b.b_2 disposable) {
                        // Fires for each check, so the view sees one start per request.
                        getView().onCheckStart();
                    }

                    @Override
                    public void onFailure(ApiException error) {
                        getView().onCheckError(error.getErrorMessage());
                    }
                });
    }

}
