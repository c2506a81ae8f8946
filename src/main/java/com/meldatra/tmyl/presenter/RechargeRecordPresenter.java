package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.base.ApiException;
import com.comm.lib.net.base.BaseObserver;
import com.comm.lib.net.scheduler.RxSchedulers;
import com.meldatra.tmyl.bean.request.PagerRequest;
import com.meldatra.tmyl.bean.response.RechargeRecordResponse;
import com.meldatra.tmyl.contract.RechargeRecordContract;
import com.meldatra.tmyl.model.RechargeRecordRepo;

public class RechargeRecordPresenter extends BasePresenter<RechargeRecordContract.RechargeView, RechargeRecordRepo> implements RechargeRecordContract.RechargeContract {

    /**
     * One request object is reused for every call, so the page number carries over between loads.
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
        // Refresh resets to page 0; otherwise the page advances before the request and is not
        // rolled back on failure. Sequence: 0, 1, 2, then 3 even if page 2 failed.
        pagerRequest.setPageNumber(refresh ? 0 : pagerRequest.getPageNumber() + 1);
        model.rechargeRecord(pagerRequest)
                .a(RxSchedulers.bindToView((com.m.a.a_2) getView()))
                .c(new BaseObserver<RechargeRecordResponse>() {
                    @Override
                    public void onSuccess(RechargeRecordResponse resp) {
                        // The refresh flag is passed through so the view knows whether this result
                        // is page 0.
                        getView().showRecharge(resp, refresh);
                    }

                    @Override
                    public void onStart(io.b.b.b_2 disposable) {
                        getView().onRechargeStart();
                    }

                    @Override
                    public void onFailure(ApiException error) {
                        getView().onRechargeError(error.getErrorMessage());
                    }
                });
    }
}
