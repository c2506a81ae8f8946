/*
 * Connects SociatyAnchorWithDrawActivity to its layout by assigning each annotated field from its
 * view id. It sends clicks on the three buttons to onViewClicked through debouncing listeners. The
 * constructor does all the binding. unbind undoes it once by nulling the activity's fields and
 * detaching the listeners, so the two must be called in that order, at most once each.
 */
package com.meldatra.tmyl.view.activity.wallet;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;

public class SociatyAnchorWithDrawActivity_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind, which is how a second unbind is detected.
     */
    private SociatyAnchorWithDrawActivity target;

    /**
     * The three clickable views are kept here so unbind can remove their listeners after the
     * activity's fields are cleared.
     */
    private View sawdAliplaySettingView;
    private View sawdBankcardSettingView;
    private View sawdBankcardDelegatedView;

    public SociatyAnchorWithDrawActivity_ViewBinding(SociatyAnchorWithDrawActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception naming the field if the id is missing or
        // the view has another type, so layout mismatches surface at bind time.
        target.sawdText1 = Utils.findRequiredViewAsType(source, R.id.sawd_text1, "field 'sawdText1'", TextView.class);
        target.sawdText2 = Utils.findRequiredViewAsType(source, R.id.sawd_text2, "field 'sawdText2'", TextView.class);
        target.sawdAliplay = Utils.findRequiredViewAsType(source, R.id.sawd_aliplay, "field 'sawdAliplay'", TextView.class);
        target.sawdAliplayAccount = Utils.findRequiredViewAsType(source, R.id.sawd_aliplay_account, "field 'sawdAliplayAccount'", TextView.class);
        View view;
        // The view is fetched first and cast separately because the same instance is also stored
        // and given a click listener.
        view = Utils.findRequiredView(source, R.id.sawd_aliplay_setting, "field 'sawdAliplaySetting' and method 'onViewClicked'");
        target.sawdAliplaySetting = Utils.castView(view, R.id.sawd_aliplay_setting, "field 'sawdAliplaySetting'", Button.class);
        sawdAliplaySettingView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not open two
        // screens or two dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.sawdBankcard = Utils.findRequiredViewAsType(source, R.id.sawd_bankcard, "field 'sawdBankcard'", TextView.class);
        target.sawdBankcardAccount = Utils.findRequiredViewAsType(source, R.id.sawd_bankcard_account, "field 'sawdBankcardAccount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.sawd_bankcard_setting, "field 'sawdBankcardSetting' and method 'onViewClicked'");
        target.sawdBankcardSetting = Utils.castView(view, R.id.sawd_bankcard_setting, "field 'sawdBankcardSetting'", Button.class);
        sawdBankcardSettingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.sawdText3 = Utils.findRequiredViewAsType(source, R.id.sawd_text3, "field 'sawdText3'", TextView.class);
        target.sawdSociatpay = Utils.findRequiredViewAsType(source, R.id.sawd_sociatpay, "field 'sawdSociatpay'", TextView.class);
        view = Utils.findRequiredView(source, R.id.sawd_bankcard_delegated, "field 'sawdBankcardDelegated' and method 'onViewClicked'");
        target.sawdBankcardDelegated = Utils.castView(view, R.id.sawd_bankcard_delegated, "field 'sawdBankcardDelegated'", Button.class);
        sawdBankcardDelegatedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.sawdCurrentWithdrawWay = Utils.findRequiredViewAsType(source, R.id.sawd_current_withdraw_way, "field 'sawdCurrentWithdrawWay'", TextView.class);
    }

    @Override
    public void unbind() {
        SociatyAnchorWithDrawActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) { throw new IllegalStateException("Bindings already cleared."); }
        this.target = null;

        // Clearing the fields drops the activity's references to the views.
        target.sawdText1 = null;
        target.sawdText2 = null;
        target.sawdAliplay = null;
        target.sawdAliplayAccount = null;
        target.sawdAliplaySetting = null;
        target.sawdBankcard = null;
        target.sawdBankcardAccount = null;
        target.sawdBankcardSetting = null;
        target.sawdText3 = null;
        target.sawdSociatpay = null;
        target.sawdBankcardDelegated = null;
        target.sawdCurrentWithdrawWay = null;

        // Removing the listeners drops the views' references back to the activity through the
        // listener objects.
        sawdAliplaySettingView.setOnClickListener(null);
        sawdAliplaySettingView = null;
        sawdBankcardSettingView.setOnClickListener(null);
        sawdBankcardSettingView = null;
        sawdBankcardDelegatedView.setOnClickListener(null);
        sawdBankcardDelegatedView = null;
    }
}
