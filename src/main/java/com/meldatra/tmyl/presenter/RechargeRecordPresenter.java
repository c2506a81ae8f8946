/*
 * Pages through recharge records. One `PagerRequest` holds the page number across calls: a refresh
 * resets it to 0, and loading more advances it by one. If a call fails, the page number is rolled
 * back so a retry asks for the same page again.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.subscriber.ApiException;
import com.comm.lib.net.subscriber.ApiSubscriber;
import com.comm.lib.net.transformer.RxUtils;
import com.meldatra.tmyl.bean.request.PagerRequest;
import com.meldatra.tmyl.bean.response.RechargeRecordResponse;
import com.meldatra.tmyl.contract.RechargeRecordContract;
import com.meldatra.tmyl.model.RechargeRecordRepo;
import com.trello.rxlifecycle3.LifecycleProvider;

import io.reactivex.disposables.Disposable;

public class RechargeRecordPresenter extends BasePresenter<RechargeRecordContract.RechargeView, RechargeRecordRepo> implements RechargeRecordContract.Presenter {

    /**
     * Shared and changed in place by every `loadRecharge` call; it is created once in the
     * constructor.
     */
    private PagerRequest pagerRequest;
    public RechargeRecordPresenter() {
        pagerRequest = new PagerRequest();
    }

    @Override
    protected BaseModel createModel() {
        return new RechargeRecordRepo();
    }


    public void loadRecharge(boolean refresh) {
        // Saved so that `onFailure` can restore it. Example: at page 2, load-more sets 3; if that
        // fails the number goes back to 2, and the next load-more asks for 3 again.
        int previousPage = pagerRequest.getPageNumber();
        // A refresh always starts from page 0, whatever page was loaded before.
        pagerRequest.setPageNumber(refresh ? 0 : pagerRequest.getPageNumber() + 1);
        mModel.rechargeRecord(pagerRequest)
                .compose(RxUtils.bindUntilDestroy((LifecycleProvider) getView()))
                .subscribe(new ApiSubscriber<RechargeRecordResponse>() {
                    @Override
                    public void onSuccess(RechargeRecordResponse resp) {
                        // The refresh flag tells the view whether this page is the first one or a
                        // following one.
                        getView().showRecharge(resp, refresh);
                    }

                    @Override
                    public void onStart(Disposable disposable) {
                        getView().onRechargeStart();
                    }

                    @Override
                    public void onFailure(ApiException error) {
                        pagerRequest.setPageNumber(previousPage);
                        getView().onRechargeError(error.getErrorMessage());
                    }
                });
    }
}
