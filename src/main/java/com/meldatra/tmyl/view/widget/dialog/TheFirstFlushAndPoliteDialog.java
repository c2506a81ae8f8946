/*
 * Payment sheet run as an activity: initView reads the package and pay entry from the intent,
 * shows or hides the bank-card row, selects WeChat and fills the labels. Tapping pay sends the
 * package id and the current user's id to the server for an order in the chosen channel, then
 * hands that order to the matching pay SDK through PayHelper. A reported success posts a
 * PaySuccessEvent, and this screen, subscribed to that event, finishes. All three order requests
 * share one failure path in Order.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.comm.lib.bus.RxBus;
import com.comm.lib.net.subscriber.ApiException;
import com.comm.lib.net.subscriber.ApiSubscriber;
import com.comm.lib.net.transformer.RxUtils;
import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.PayEntry;
import com.meldatra.tmyl.bean.request.AlipayResult;
import com.meldatra.tmyl.bean.request.PayRequest;
import com.meldatra.tmyl.bean.request.WeixinPayResult;
import com.meldatra.tmyl.bean.response.UnionPayResult;
import com.meldatra.tmyl.bean.rxbus.PaySuccessEvent;
import com.meldatra.tmyl.bean.vo.CoinProductVO;
import com.meldatra.tmyl.comm.ToastHelper;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.helper.PayHelper;
import com.meldatra.tmyl.hybrid.HybridHelper;
import com.meldatra.tmyl.model.PayRepo;

import top.androidman.SuperButton;

/**
 * First-charge offer (an activity shown as a sheet): the coin package in "coinProductVO", paid by
 * WeChat, Alipay or, when "showBankCardPay", a bank card (UnionPay). The order goes to the server
 * and then to the pay SDK; the screen closes when a payment succeeds.
 */
public class TheFirstFlushAndPoliteDialog extends BaseActivity {
    ImageView close;
    TextView des;
    TextView money;
    SuperButton coins;
    CheckBox wechatPayCb;
    RelativeLayout btnWeixinPay;
    CheckBox alipayCb;
    RelativeLayout btnAliPay;
    TextView userRechargeProtocol;
    LinearLayout userRechargeProtocolLl;
    LinearLayout payll;
    ImageView userAvatar;
    TextView wechatPayDesc;
    TextView alipayDesc;
    RelativeLayout yhk_pay;
    TextView yhk_pay_name;
    TextView yhk_pay_desc;
    CheckBox yhk_pay_cb;

    /**
     * Protected so subclasses can swap the package; pay reads it at tap time, so whatever it holds
     * then is what gets charged.
     */
    protected CoinProductVO coinProductVO;
    /**
     * One request per screen, reused across taps: the pay entry is set once in initView, and pid
     * and uid are overwritten on each pay.
     */
    private final PayRequest payRequest = new PayRequest();
    private final PayRepo payRepo = new PayRepo();

    @Override
    public int getLayoutId() {
        return R.layout.dialog_thefirstflushandpolite;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // A missing extra leaves the package null, which makes showProduct and pay return early.
        coinProductVO = (CoinProductVO) getIntent().getSerializableExtra("coinProductVO");
        payRequest.setPayEntry((PayEntry) getIntent().getSerializableExtra("payEntry"));
        // A missing extra reads as false, so the bank-card row is hidden by default.
        yhk_pay.setVisibility(getIntent().getBooleanExtra("showBankCardPay", false) ? View.VISIBLE : View.GONE);
        // WeChat is the selected way until the user taps another.
        selectWay(wechatPayCb);
        showProduct();
    }

    /**
     * Subclasses override this to draw the package their own way; the shown code calls it again
     * after each change to coinProductVO.
     */
    protected void showProduct() {
        if (coinProductVO == null) {
            return;
        }
        des.setText(coinProductVO.getDesc());
        money.setText(coinProductVO.getPrice());
        // The coin count is turned into text before formatting, so 600 coins fill the
        // withdraw_coin pattern as 600.
        coins.setText(getString(R.string.withdraw_coin, String.valueOf(coinProductVO.getCoins())));
    }

    @Override
    protected void registerEvents() {
        // Any PaySuccessEvent on the bus closes this screen, including the one that onPayResult
        // posts.
        RxBus.subscribe(this, PaySuccessEvent.class, event -> finish());
    }

    /**
     * Dispatches a click by view id; an id not listed here does nothing.
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.close) {
            finish();
        } else if (id == R.id.btn_weixin_pay) {
            selectWay(wechatPayCb);
        } else if (id == R.id.btn_ali_pay) {
            selectWay(alipayCb);
        } else if (id == R.id.yhk_pay || id == R.id.yhk_pay_desc) {
            selectWay(yhk_pay_cb);
        } else if (id == R.id.pay) {
            pay();
        } else if (id == R.id.user_recharge_protocol) {
            // Opens the recharge-agreement page at that path through HybridHelper, with the
            // localized title.
            HybridHelper.openPage(this, getString(R.string.recharge_agreement), "/web/v1/rechargeAgreement", true);
        }
    }

    /**
     * Keeps the three boxes exclusive: only the given box ends up checked, so pay can test them
     * one at a time.
     */
    private void selectWay(CheckBox way) {
        wechatPayCb.setChecked(way == wechatPayCb);
        alipayCb.setChecked(way == alipayCb);
        yhk_pay_cb.setChecked(way == yhk_pay_cb);
    }

    private void pay() {
        // Without a package nothing is ordered and no loading dialog appears.
        if (coinProductVO == null) {
            return;
        }
        payRequest.setPid(coinProductVO.getId());
        // Needs a logged-in user, because the result of getUser() is dereferenced without a check.
        payRequest.setUid(UserManager.getInstance().getUser().getId());
        // Each order callback closes this again: success in its onSuccess, failure in
        // Order.onFailure.
        showLoadingDialog(R.string.waitting);
        // Alipay is tested before bank card, and WeChat is the fallback, so the else branch covers
        // WeChat.
        if (alipayCb.isChecked()) {
            payRepo.alipay(payRequest).compose(RxUtils.bindUntilDestroy(this)).subscribe(new Order<AlipayResult>() {
                @Override
                public void onSuccess(AlipayResult order) {
                    dismissLoadingDialog();
                    // Only the ALIPAY_PAID status counts as paid; any other status shows the
                    // pay_not_paid toast.
                    PayHelper.alipay(TheFirstFlushAndPoliteDialog.this, order.getOrderInfo())
                            .subscribe(status -> onPayResult(PayHelper.ALIPAY_PAID.equals(status), R.string.pay_not_paid));
                }
            });
        } else if (yhk_pay_cb.isChecked()) {
            payRepo.unionpay(payRequest).compose(RxUtils.bindUntilDestroy(this)).subscribe(new Order<UnionPayResult>() {
                @Override
                public void onSuccess(UnionPayResult order) {
                    dismissLoadingDialog();
                    // This branch never reports paid: a launched UnionPay flow shows not-paid, and
                    // a failed launch shows unavailable, so any success has to reach this screen
                    // as a PaySuccessEvent.
                    onPayResult(false, PayHelper.unionpay(TheFirstFlushAndPoliteDialog.this, order) ? R.string.pay_not_paid : R.string.unionpay_not_available);
                }
            });
        } else {
            payRepo.wxpay(payRequest).compose(RxUtils.bindUntilDestroy(this)).subscribe(new Order<WeixinPayResult>() {
                @Override
                public void onSuccess(WeixinPayResult order) {
                    dismissLoadingDialog();
                    // A non-empty payUrl short-circuits the check, skips wxpay and shows the
                    // not-installed toast; with an empty payUrl, wxpay is tried and only a false
                    // return shows that toast.
                    if (!TextUtils.isEmpty(order.getPayUrl()) || !PayHelper.wxpay(TheFirstFlushAndPoliteDialog.this, order)) {
                        onPayResult(false, R.string.wechat_not_installed);
                    }
                }
            });
        }
    }

    /**
     * Paid shows the success toast and broadcasts PaySuccessEvent, which finishes this screen
     * through registerEvents; not paid only shows the given message and leaves the sheet open.
     */
    private void onPayResult(boolean paid, int notPaidMessage) {
        if (paid) {
            ToastHelper.getInstance().showToast(this, R.string.pay_success);
            RxBus.post(new PaySuccessEvent());
        } else {
            ToastHelper.getInstance().showToast(this, notPaidMessage);
        }
    }

    /**
     * Base class for the three order subscribers, which supply only onSuccess and inherit this
     * failure handling.
     */
    private abstract class Order<T> extends ApiSubscriber<T> {
        @Override
        public void onFailure(ApiException error) {
            // Dismissing first keeps the loading dialog from staying up after a failed order.
            dismissLoadingDialog();
            ToastHelper.getInstance().showToast(TheFirstFlushAndPoliteDialog.this, error.getErrorMessage());
        }
    }
}
