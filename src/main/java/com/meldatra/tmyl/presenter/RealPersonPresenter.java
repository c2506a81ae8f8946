/*
 * Runs the real-person verification check: one request to `RealPersonRepo`, with the outcome
 * forwarded to the view. The call is tied to the view's lifetime and disposed when the view is
 * destroyed.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.subscriber.ApiException;
import com.comm.lib.net.subscriber.ApiSubscriber;
import com.comm.lib.net.transformer.RxUtils;
import com.meldatra.tmyl.bean.request.RealPersonRequest;
import com.meldatra.tmyl.bean.response.RealPersonVerResponse;
import com.meldatra.tmyl.contract.RealPersonContract;
import com.meldatra.tmyl.model.RealPersonRepo;
import com.trello.rxlifecycle3.LifecycleProvider;

import io.reactivex.disposables.Disposable;

/**
 * 真人认证
 */
public class RealPersonPresenter extends BasePresenter<RealPersonContract.RealPersonView, RealPersonRepo> implements RealPersonContract.Presenter {

    @Override
    protected BaseModel createModel() {
        return new RealPersonRepo();
    }

    /**
     * The request passes through untouched, and the response is handed to `showRealPersonVer`
     * as-is. The view decides what the verification result means.
     */
    public void checkRealPersonVer(RealPersonRequest request){
        // The view must implement `LifecycleProvider` for this cast.
        mModel.getCheckVer(request).compose(RxUtils.bindUntilDestroy((LifecycleProvider) getView()))
                .subscribe(new ApiSubscriber<RealPersonVerResponse>() {
                    @Override
                    public void onSuccess(RealPersonVerResponse verResponse) {
                        getView().showRealPersonVer(verResponse);
                    }

                    @Override
                    public void onStart(Disposable disposable) {
                        getView().onCheckStart();
                    }

                    @Override
                    public void onFailure(ApiException error) {
                        getView().onCheckError(error.getErrorMessage());
                    }
                });
    }

}
