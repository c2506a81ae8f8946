/*
 * Loads the withdrawal history page by page from WalletRepo. The WithdrawRecordRequest passed in
 * holds the page counter, so the caller must reuse one request object. A refresh resets the
 * counter, and a failed load-more puts it back.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.subscriber.ApiException;
import com.comm.lib.net.subscriber.ApiSubscriber;
import com.comm.lib.net.transformer.RxUtils;
import com.meldatra.tmyl.bean.request.WithdrawRecordRequest;
import com.meldatra.tmyl.bean.response.WithdrawRecordResponse;
import com.meldatra.tmyl.contract.WithdrawRecordContract;
import com.meldatra.tmyl.model.WalletRepo;
import com.trello.rxlifecycle3.LifecycleProvider;

import io.reactivex.disposables.Disposable;

/**
 * 功能：提现记录（分页）
 */
public class WithdrawRecordPresenter extends BasePresenter<WithdrawRecordContract.View, WalletRepo> {

    @Override
    protected BaseModel createModel() {
        return new WalletRepo();
    }

    /** A refresh starts again at page 0; otherwise the next page is asked for. */
    public void loadRecords(WithdrawRecordRequest request, boolean refresh) {
        // The counter moves before the request is sent: with pages 0 and 1 loaded, a load-more
        // sends page 2.
        request.setPageNumber(refresh ? 0 : request.getPageNumber() + 1);
        mModel.withdrawRecord(request)
                .compose(RxUtils.bindUntilDestroy((LifecycleProvider) getView()))
                .subscribe(new ApiSubscriber<WithdrawRecordResponse>() {
                    @Override
                    public void onStart(Disposable d) {
                        // Only a refresh shows the loading state; a load-more starts without it.
                        if (refresh) {
                            getView().showLoading();
                        }
                    }

                    @Override
                    public void onSuccess(WithdrawRecordResponse response) {
                        getView().showRecords(response, refresh);
                    }

                    @Override
                    public void onFailure(ApiException error) {
                        if (!refresh) {
                            // A failed load-more for page 2 sets the counter back to 1, so the
                            // next attempt asks for page 2 again. A failed refresh stays at 0.
                            request.setPageNumber(request.getPageNumber() - 1);
                        }
                        getView().showError(error.getErrorMessage());
                    }
                });
    }
}
