/*
 * Wires the final withdraw screen's views into a WithDrawFinalActivity using ButterKnife helpers.
 * The constructor looks up each required view in the source hierarchy and assigns it to the
 * activity's field. It also puts debounced click listeners on the account row and the confirm
 * button, and both listeners call the activity's onViewClicked. The binding keeps the target and
 * the two clickable views so that unbind can clear the fields and detach the listeners. A second
 * unbind throws.
 */
package com.meldatra.tmyl.view.activity.wallet;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;

/**
 * Binds the final withdraw step's views into WithDrawFinalActivity and routes the account row and
 * the confirm button to onViewClicked.
 */
public class WithDrawFinalActivity_ViewBinding implements Unbinder {
    private WithDrawFinalActivity target;
    private View viewAccount;
    private View viewConfirm;

    /**
     * Each required lookup throws if its id is missing from the source, so the layout must hold
     * all seven views. The quoted descriptions only feed that error message.
     */
    public WithDrawFinalActivity_ViewBinding(final WithDrawFinalActivity target, View source) {
        this.target = target;
        target.withdrawfinalWayImg = Utils.findRequiredViewAsType(source, R.id.withdrawfinal_way_img, "field 'withdrawfinalWayImg'", ImageView.class);
        View view = Utils.findRequiredView(source, R.id.withdrawfinal_account, "field 'withdrawfinalAccount' and method 'onViewClicked'");
        target.withdrawfinalAccount = Utils.castView(view, R.id.withdrawfinal_account, "field 'withdrawfinalAccount'", TextView.class);
        // Kept so unbind can remove this listener. The local view variable is then reused for the
        // confirm button.
        viewAccount = view;
        // The debouncing listener ignores clicks that arrive while another debounced click is
        // still being handled, so a quick double tap reaches onViewClicked once. The clicked view
        // is passed on so the activity can tell the account row from the confirm button by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.withdrawfinalAmount = Utils.findRequiredViewAsType(source, R.id.withdrawfinal_amount, "field 'withdrawfinalAmount'", TextView.class);
        target.withdrawfinalCoin = Utils.findRequiredViewAsType(source, R.id.withdrawfinal_coin, "field 'withdrawfinalCoin'", TextView.class);
        target.withdrawfinalAmountWant = Utils.findRequiredViewAsType(source, R.id.withdrawfinal_amount_want, "field 'withdrawfinalAmountWant'", EditText.class);
        target.withdrawfinalDesCal = Utils.findRequiredViewAsType(source, R.id.withdrawfinal_des_cal, "field 'withdrawfinalDesCal'", TextView.class);
        view = Utils.findRequiredView(source, R.id.withdrawfinal_confirm, "field 'withdrawfinalConfirm' and method 'onViewClicked'");
        target.withdrawfinalConfirm = Utils.castView(view, R.id.withdrawfinal_confirm, "field 'withdrawfinalConfirm'", Button.class);
        viewConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        WithDrawFinalActivity target = this.target;
        // The target is nulled first, so a second unbind fails here instead of touching fields
        // that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.withdrawfinalWayImg = null;
        target.withdrawfinalAccount = null;
        target.withdrawfinalAmount = null;
        target.withdrawfinalCoin = null;
        target.withdrawfinalAmountWant = null;
        target.withdrawfinalDesCal = null;
        target.withdrawfinalConfirm = null;
        // Removing the listeners drops the anonymous classes, which capture the activity, from the
        // views.
        viewAccount.setOnClickListener(null);
        viewAccount = null;
        viewConfirm.setOnClickListener(null);
        viewConfirm = null;
    }
}
