/*
 * Runs the VIP purchase screen. It loads the V2 VIP packages, places WeChat or Alipay orders
 * through PayRepo, and hands each order to a web page or to PayHelper. The view must be both a
 * LifecycleProvider and an Activity, because requests bind to it and activity() casts it for
 * PayHelper and string lookups. Both order requests use OrderSubscriber for their loading and
 * error callbacks, and downloadPlugin installs a pay plug-in outside any request.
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
import com.meldatra.tmyl.contract.PayContract;
import com.meldatra.tmyl.helper.PayHelper;
import com.meldatra.tmyl.model.PayRepo;
import com.trello.rxlifecycle3.LifecycleProvider;

import io.reactivex.disposables.Disposable;

/**
 * 功能：VIP 套餐（V2）与下单支付（微信、支付宝）
 */
public class PayPresenter extends BasePresenter<PayContract.PayView, PayRepo> {

    @Override
    protected BaseModel createModel() {
        return new PayRepo();
    }

    public void loadVips() {
        mModel.getVipListV2()
                .compose(RxUtils.bindUntilDestroy((LifecycleProvider) getView()))
                .subscribe(new ApiSubscriber<ListVipsResponse>() {
                    @Override
                    public void onStart(Disposable d) {
                        getView().showLoading();
                    }

                    @Override
                    public void onSuccess(ListVipsResponse response) {
                        getView().onVipsLoaded(response);
                    }

                    @Override
                    public void onFailure(ApiException error) {
                        getView().onLoadError(error.getErrorMessage());
                    }
                });
    }

    public void wechatPay(PayRequest request) {
        mModel.wxpay(request)
                .compose(RxUtils.bindUntilDestroy((LifecycleProvider) getView()))
                .subscribe(new OrderSubscriber<WeixinPayResult>() {
                    @Override
                    public void onSuccess(WeixinPayResult order) {
                        getView().hidePayLoading();
                        // A non-empty payUrl takes priority over the app SDK, and the order opens
                        // as a web page. Otherwise PayHelper.wxpay gets the order, and a false
                        // return shows the wechat_not_installed string.
                        if (!TextUtils.isEmpty(order.getPayUrl())) {
                            getView().onOpenPayWebPage(order.getPayUrl());
                        } else if (!PayHelper.wxpay(activity(), order)) {
                            getView().onPayError(activity().getString(R.string.wechat_not_installed));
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
                        getView().hidePayLoading();
                        if (!TextUtils.isEmpty(order.getPayUrl())) {
                            getView().onOpenPayWebPage(order.getPayUrl());
                            return;
                        }
                        // This inner subscription is not lifecycle-bound, so the view may be gone
                        // when the status arrives; that is why the view is null-checked before
                        // reporting.
                        PayHelper.alipay(activity(), order.getOrderInfo()).subscribe(status -> {
                            if (getView() == null) {
                                return;
                            }
                            // Only the ALIPAY_PAID status counts as paid; any other status goes to
                            // onPayResult with the order's alipay type and the pay_not_paid
                            // string.
                            if (PayHelper.ALIPAY_PAID.equals(status)) {
                                getView().showPaySuccess();
                            } else {
                                getView().onPayResult(order.getAlipayType(), activity().getString(R.string.pay_not_paid));
                            }
                        });
                    }
                });
    }

    /** Downloads and installs the pay plug-in the server named. */
    public void downloadPlugin(String url) {
        getView().onPluginDownloading();
        // The completion callback can run after the view is detached, so the view is checked
        // before reporting done.
        PayHelper.downloadInstall(activity(), url, () -> {
            if (getView() != null) {
                getView().onPluginDownloadDone();
            }
        });
    }

    /**
     * Throws ClassCastException if the view is not an Activity.
     */
    private Activity activity() {
        return (Activity) getView();
    }

    /**
     * Used by both order calls: onStart shows the pay loading, and onFailure reports the message
     * without calling hidePayLoading, which only the subclasses' onSuccess calls.
     */
    private abstract class OrderSubscriber<T> extends ApiSubscriber<T> {
        @Override
        public void onStart(Disposable d) {
            getView().showPayLoading();
        }

        @Override
        public void onFailure(ApiException error) {
            getView().onPayError(error.getErrorMessage());
        }
    }
}
