/*
 * Connects WalletActivity's fields to the views of its inflated layout and routes clicks on eight
 * of those views to the activity's onViewClicked. The constructor looks up each id under the given
 * root view, casts it to the field's type and writes it straight into the activity, so those
 * fields are usable only from construction until unbind. Each view that gets a listener is also
 * kept in this object, because unbind uses it to detach the listener after clearing the activity's
 * references. unbind may run once; a second call throws.
 */
package com.meldatra.tmyl.view.activity.wallet;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;

public class WalletActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null here is how unbind tells that it has
     * already run.
     */
    private WalletActivity target;
    /**
     * This field and the seven below hold the views that were given click listeners, kept only so
     * that unbind can remove those listeners.
     */
    private View viewWalletRecharge;
    private View viewWalletWithdraw;
    private View viewWalletCoinExchange;
    private View viewWalletVipRecharge;
    private View viewWalletIncomeDetail;
    private View viewWalletExpendDetail;
    private View viewWalletWithdrawDetail;
    private View viewWalletRechargeDetail;

    /**
     * Each findRequiredView or findRequiredViewAsType call throws IllegalStateException, naming
     * the quoted field, if the id is absent under view or has the wrong type. A layout change that
     * drops or retypes one of these ids therefore fails here, at bind time, and not at first use.
     */
    public WalletActivity_ViewBinding(final WalletActivity walletActivity, View view) {
        this.target = walletActivity;
        walletActivity.walletRefresh = Utils.findRequiredViewAsType(view, R.id.wallet_refresh, "field 'walletRefresh'", SwipeRefreshLayout.class);
        walletActivity.mywalletAmount = Utils.findRequiredViewAsType(view, R.id.mywallet_amount, "field 'mywalletAmount'", TextView.class);
        // The recharge row is fetched as a plain View first, so the same object can be cast into
        // the LinearLayout field and also stored for listener removal.
        View rechargeView = Utils.findRequiredView(view, R.id.wallet_recharge, "field 'walletRecharge' and method 'onViewClicked'");
        walletActivity.walletRecharge = Utils.castView(rechargeView, R.id.wallet_recharge, "field 'walletRecharge'", LinearLayout.class);
        this.viewWalletRecharge = rechargeView;
        // Butterknife's DebouncingOnClickListener ignores further clicks on bound views until its
        // posted re-enable runs, then calls doClick. Every clickable id in this class shares the
        // single onViewClicked handler, which receives the clicked view as its argument.
        rechargeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                walletActivity.onViewClicked(clicked);
            }
        });
        // walletRightBtn and walletWithdrawMaxAmount are bound without a listener, so they have no
        // matching field here and unbind only nulls them on the activity.
        walletActivity.walletRightBtn = Utils.findRequiredViewAsType(view, R.id.wallet_right_btn, "field 'walletRightBtn'", FrameLayout.class);
        View withdrawView = Utils.findRequiredView(view, R.id.wallet_withdraw, "field 'walletWithdraw' and method 'onViewClicked'");
        walletActivity.walletWithdraw = Utils.castView(withdrawView, R.id.wallet_withdraw, "field 'walletWithdraw'", LinearLayout.class);
        this.viewWalletWithdraw = withdrawView;
        withdrawView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                walletActivity.onViewClicked(clicked);
            }
        });
        View coinExchangeView = Utils.findRequiredView(view, R.id.wallet_coin_exchange, "field 'walletCoinExchange' and method 'onViewClicked'");
        walletActivity.walletCoinExchange = Utils.castView(coinExchangeView, R.id.wallet_coin_exchange, "field 'walletCoinExchange'", LinearLayout.class);
        this.viewWalletCoinExchange = coinExchangeView;
        coinExchangeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                walletActivity.onViewClicked(clicked);
            }
        });
        // The VIP recharge entry is cast to TextView, unlike the LinearLayout rows above, so the
        // layout must declare a TextView or subclass for that id or castView throws.
        View vipRechargeView = Utils.findRequiredView(view, R.id.wallet_vip_recharge, "field 'walletVipRecharge' and method 'onViewClicked'");
        walletActivity.walletVipRecharge = Utils.castView(vipRechargeView, R.id.wallet_vip_recharge, "field 'walletVipRecharge'", TextView.class);
        this.viewWalletVipRecharge = vipRechargeView;
        vipRechargeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                walletActivity.onViewClicked(clicked);
            }
        });
        // The four detail entries follow the same pattern: look up the view, cast it to TextView,
        // store it, and attach the shared click handler.
        View incomeDetailView = Utils.findRequiredView(view, R.id.wallet_income_detail, "field 'walletIncomeDetail' and method 'onViewClicked'");
        walletActivity.walletIncomeDetail = Utils.castView(incomeDetailView, R.id.wallet_income_detail, "field 'walletIncomeDetail'", TextView.class);
        this.viewWalletIncomeDetail = incomeDetailView;
        incomeDetailView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                walletActivity.onViewClicked(clicked);
            }
        });
        View expendDetailView = Utils.findRequiredView(view, R.id.wallet_expend_detail, "field 'walletExpendDetail' and method 'onViewClicked'");
        walletActivity.walletExpendDetail = Utils.castView(expendDetailView, R.id.wallet_expend_detail, "field 'walletExpendDetail'", TextView.class);
        this.viewWalletExpendDetail = expendDetailView;
        expendDetailView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                walletActivity.onViewClicked(clicked);
            }
        });
        View withdrawDetailView = Utils.findRequiredView(view, R.id.wallet_withdraw_detail, "field 'walletWithdrawDetail' and method 'onViewClicked'");
        walletActivity.walletWithdrawDetail = Utils.castView(withdrawDetailView, R.id.wallet_withdraw_detail, "field 'walletWithdrawDetail'", TextView.class);
        this.viewWalletWithdrawDetail = withdrawDetailView;
        withdrawDetailView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                walletActivity.onViewClicked(clicked);
            }
        });
        View rechargeDetailView = Utils.findRequiredView(view, R.id.wallet_recharge_detail, "field 'walletRechargeDetail' and method 'onViewClicked'");
        walletActivity.walletRechargeDetail = Utils.castView(rechargeDetailView, R.id.wallet_recharge_detail, "field 'walletRechargeDetail'", TextView.class);
        this.viewWalletRechargeDetail = rechargeDetailView;
        rechargeDetailView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                walletActivity.onViewClicked(clicked);
            }
        });
        walletActivity.walletWithdrawMaxAmount = Utils.findRequiredViewAsType(view, R.id.wallet_withdraw_max_amount, "field 'walletWithdrawMaxAmount'", TextView.class);
    }

    @Override
    public void unbind() {
        // Clears the activity's view fields first, then detaches each stored listener and drops
        // its view, so neither object keeps holding the other's views.
        WalletActivity walletActivity = this.target;
        // target is null only after an earlier unbind, and that case reaches the throw at the end.
        if (walletActivity != null) {
            this.target = null;
            walletActivity.walletRefresh = null;
            walletActivity.mywalletAmount = null;
            walletActivity.walletRecharge = null;
            walletActivity.walletRightBtn = null;
            walletActivity.walletWithdraw = null;
            walletActivity.walletCoinExchange = null;
            walletActivity.walletVipRecharge = null;
            walletActivity.walletIncomeDetail = null;
            walletActivity.walletExpendDetail = null;
            walletActivity.walletWithdrawDetail = null;
            walletActivity.walletRechargeDetail = null;
            walletActivity.walletWithdrawMaxAmount = null;
            // The stored views cannot be null here, because a constructed binding has assigned all
            // eight and only this branch clears them.
            this.viewWalletRecharge.setOnClickListener(null);
            this.viewWalletRecharge = null;
            this.viewWalletWithdraw.setOnClickListener(null);
            this.viewWalletWithdraw = null;
            this.viewWalletCoinExchange.setOnClickListener(null);
            this.viewWalletCoinExchange = null;
            this.viewWalletVipRecharge.setOnClickListener(null);
            this.viewWalletVipRecharge = null;
            this.viewWalletIncomeDetail.setOnClickListener(null);
            this.viewWalletIncomeDetail = null;
            this.viewWalletExpendDetail.setOnClickListener(null);
            this.viewWalletExpendDetail = null;
            this.viewWalletWithdrawDetail.setOnClickListener(null);
            this.viewWalletWithdrawDetail = null;
            this.viewWalletRechargeDetail.setOnClickListener(null);
            this.viewWalletRechargeDetail = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
