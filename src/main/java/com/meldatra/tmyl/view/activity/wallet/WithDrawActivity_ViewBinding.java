/*
 * Connects WithDrawActivity's eight view fields to its layout and routes clicks on the Alipay and
 * bank-card buttons to the activity's onViewClicked. The constructor writes the looked-up views
 * straight into the activity, and it keeps the two clickable views here so unbind can detach their
 * listeners after clearing the activity's fields. unbind may run only once.
 */
package com.meldatra.tmyl.view.activity.wallet;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;

public class WithDrawActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value makes a repeated unbind throw.
     */
    private WithDrawActivity target;
    /**
     * These two hold the views that received listeners; they are kept only for removal in unbind.
     */
    private View viewWithdrawAlipay;
    private View viewWithdrawBankcard;

    /**
     * Every lookup throws IllegalStateException naming the quoted field if the id is missing or
     * has the wrong type, so all eight views must exist in the layout.
     */
    public WithDrawActivity_ViewBinding(final WithDrawActivity withDrawActivity, View view) {
        this.target = withDrawActivity;
        withDrawActivity.withdrawAmount = Utils.findRequiredViewAsType(view, R.id.withdraw_amount, "field 'withdrawAmount'", TextView.class);
        withDrawActivity.withdrawCoin = Utils.findRequiredViewAsType(view, R.id.withdraw_coin, "field 'withdrawCoin'", TextView.class);
        withDrawActivity.withdrawTodayincomeMoney = Utils.findRequiredViewAsType(view, R.id.withdraw_todayincome_money, "field 'withdrawTodayincomeMoney'", TextView.class);
        withDrawActivity.withdrawTodayincomeCoin = Utils.findRequiredViewAsType(view, R.id.withdraw_todayincome_coin, "field 'withdrawTodayincomeCoin'", TextView.class);
        // Each button is fetched as a View, cast into its Button field, and stored here, so the
        // cast and the listener act on one object.
        View alipayView = Utils.findRequiredView(view, R.id.withdraw_alipay, "field 'withdrawAlipay' and method 'onViewClicked'");
        withDrawActivity.withdrawAlipay = Utils.castView(alipayView, R.id.withdraw_alipay, "field 'withdrawAlipay'", Button.class);
        this.viewWithdrawAlipay = alipayView;
        // Both buttons call the same onViewClicked with the clicked view. The activity tells them
        // apart by id, and its own single-click check runs on top of this listener's debouncing.
        alipayView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                withDrawActivity.onViewClicked(clicked);
            }
        });
        View bankcardView = Utils.findRequiredView(view, R.id.withdraw_bankcard, "field 'withdrawBankcard' and method 'onViewClicked'");
        withDrawActivity.withdrawBankcard = Utils.castView(bankcardView, R.id.withdraw_bankcard, "field 'withdrawBankcard'", Button.class);
        this.viewWithdrawBankcard = bankcardView;
        bankcardView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                withDrawActivity.onViewClicked(clicked);
            }
        });
        withDrawActivity.withdrawDesCal = Utils.findRequiredViewAsType(view, R.id.withdraw_des_cal, "field 'withdrawDesCal'", TextView.class);
        withDrawActivity.withdrawDes = Utils.findRequiredViewAsType(view, R.id.withdraw_des, "field 'withdrawDes'", TextView.class);
    }

    @Override
    public void unbind() {
        // Nulls the activity's fields, then removes both listeners and drops the stored views.
        WithDrawActivity withDrawActivity = this.target;
        if (withDrawActivity != null) {
            this.target = null;
            withDrawActivity.withdrawAmount = null;
            withDrawActivity.withdrawCoin = null;
            withDrawActivity.withdrawTodayincomeMoney = null;
            withDrawActivity.withdrawTodayincomeCoin = null;
            withDrawActivity.withdrawAlipay = null;
            withDrawActivity.withdrawBankcard = null;
            withDrawActivity.withdrawDesCal = null;
            withDrawActivity.withdrawDes = null;
            this.viewWithdrawAlipay.setOnClickListener(null);
            this.viewWithdrawAlipay = null;
            this.viewWithdrawBankcard.setOnClickListener(null);
            this.viewWithdrawBankcard = null;
            return;
        }
        // Reached when target was already cleared by an earlier unbind.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
