/*
 * Loads the VIP plans and places pay orders through PayRepo for WeChat, Alipay and UnionPay, then
 * hands each order to a pay web page or to the matching PayHelper call. The view is reached by
 * casts, so it must be an Activity and a LifecycleProvider, and for loadVipList also a
 * VipContract.IView. The three order methods share OrderSubscriber, and each of their onSuccess
 * handlers hides the waiting dialog first.
 */
package com.meldatra.tmyl.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.subscriber.ApiException;
import com.comm.lib.net.subscriber.ApiSubscriber;
import com.comm.lib.net.transformer.RxUtils;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.request.AlipayResult;
import com.meldatra.tmyl.bean.request.PayRequest;
import com.meldatra.tmyl.bean.request.WeixinPayResult;
import com.meldatra.tmyl.bean.response.ListVipsResponse;
import com.meldatra.tmyl.bean.response.UnionPayResult;
import com.meldatra.tmyl.contract.VipContract;
import com.meldatra.tmyl.helper.PayHelper;
import com.meldatra.tmyl.model.PayRepo;
import com.trello.rxlifecycle3.LifecycleProvider;

import io.reactivex.disposables.Disposable;

/**
 * 功能：VIP 套餐列表与下单支付（BuyVipActivity 列表，BuyVipPayActivity 单个商品）
 */
public class VipPresenter extends BasePresenter<VipContract.PayView, PayRepo> {

    @Override
    protected BaseModel createModel() {
        return new PayRepo();
    }

    public void loadVipList() {
        // There is no onStart, so this request shows no loading of its own. Success calls
        // hideLoading, but failure only calls showError.
        mModel.getVipList()
                .compose(RxUtils.bindUntilDestroy((LifecycleProvider) getView()))
                .subscribe(new ApiSubscriber<ListVipsResponse>() {
                    @Override
                    public void onSuccess(ListVipsResponse response) {
                        ((VipContract.IView) getView()).hideLoading();
                        ((VipContract.IView) getView()).showVipList(response);
                    }

                    @Override
                    public void onFailure(ApiException error) {
                        ((VipContract.IView) getView()).showError(error.getErrorMessage());
                    }
                });
    }

    public void wxPay(PayRequest request) {
        mModel.wxpay(request)
                .compose(RxUtils.bindUntilDestroy((LifecycleProvider) getView()))
                .subscribe(new OrderSubscriber<WeixinPayResult>() {
                    @Override
                    public void onSuccess(WeixinPayResult order) {
                        getView().hideWaiting();
                        // A non-empty pay URL means the order is paid on a web page. Only without
                        // a URL is the WeChat app called, and a false result from PayHelper.wxpay
                        // shows the wechat_not_installed message.
                        if (!TextUtils.isEmpty(order.getPayUrl())) {
                            getView().showPayWeb(order.getPayUrl());
                        } else if (!PayHelper.wxpay(activity(), order)) {
                            getView().showMessage(activity().getString(R.string.wechat_not_installed));
                        }
                    }
                });
    }

    public void aliPay(PayRequest request) {
        mModel.alipay(request)
                .compose(RxUtils.bindUntilDestroy((LifecycleProvider) getView()))
                .subscribe(new OrderSubscriber<AlipayResult>() {
                    @Override
                    public void onSuccess(AlipayResult order) {
                        getView().hideWaiting();
                        if (!TextUtils.isEmpty(order.getPayUrl())) {
                            getView().showPayWeb(order.getPayUrl());
                            return;
                        }
                        // The Alipay status comes from a separate subscription with no lifecycle
                        // binding, so the view may be gone when it arrives. The null check stops a
                        // callback on a finished screen.
                        PayHelper.alipay(activity(), order.getOrderInfo()).subscribe(status -> {
                            if (getView() == null) {
                                return;
                            }
                            // Only a status equal to PayHelper.ALIPAY_PAID counts as paid. Any
                            // other status is reported with the order's Alipay type and the
                            // pay_not_paid text.
                            if (PayHelper.ALIPAY_PAID.equals(status)) {
                                getView().showPaySuccess();
                            } else {
                                getView().onAlipayResult(order.getAlipayType(), activity().getString(R.string.pay_not_paid));
                            }
                        });
                    }
                });
    }

    public void unionPay(PayRequest request) {
        mModel.unionpay(request)
                .compose(RxUtils.bindUntilDestroy((LifecycleProvider) getView()))
                .subscribe(new OrderSubscriber<UnionPayResult>() {
                    @Override
                    public void onSuccess(UnionPayResult order) {
                        getView().hideWaiting();
                        // UnionPay has no pay URL branch; a false result from PayHelper.unionpay
                        // shows the unionpay_not_available message.
                        if (!PayHelper.unionpay(activity(), order)) {
                            getView().showMessage(activity().getString(R.string.unionpay_not_available));
                        }
                    }
                });
    }

    /** Downloads and installs the pay plug-in the server named. */
    public void downloadInstall(String url) {
        getView().showPluginDownloadingAsync();
        // The completion callback checks the view for null before hiding the waiting dialog, so it
        // does nothing once the view is detached.
        PayHelper.downloadInstall(activity(), url, () -> {
            if (getView() != null) {
                getView().hideWaitingAsync();
            }
        });
    }

    private Activity activity() {
        // Casts the view itself, so a view that is not an Activity throws ClassCastException here.
        return (Activity) getView();
    }

    /** Placing an order: the waiting dialog while the server answers, its message on failure. */
    private abstract class OrderSubscriber<T> extends ApiSubscriber<T> {
        @Override
        public void onStart(Disposable d) {
            getView().showWaiting();
        }

        @Override
        public void onFailure(ApiException error) {
            getView().showFailToast(error.getErrorMessage());
        }
    }
}
