/*
 * Connects the VIP checkout layout to a BuyVipPayActivity's fields and sends clicks on the
 * back-description text and the Alipay and WeChat rows to its onClick(View). The constructor finds
 * each required view by id and casts it to the field type. For the three clickable views it also
 * keeps the view and installs a debouncing listener. unbind clears the fields and listeners once
 * and throws if called again.
 */
package com.meldatra.tmyl.view.activity.wallet;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;

public class BuyVipPayActivity_ViewBinding implements Unbinder {
    private BuyVipPayActivity target;
    private View backdesView;
    private View alipayView;
    private View wechatView;

    /**
     * A missing id or a view of the wrong class fails here with IllegalStateException, named by
     * the description string.
     */
    public BuyVipPayActivity_ViewBinding(final BuyVipPayActivity target, View source) {
        this.target = target;
        View backdes = Utils.findRequiredView(source, R.id.buyvippay_backdes, "field 'buyvippayBackdes' and method 'onClick'");
        target.buyvippayBackdes = Utils.castView(backdes, R.id.buyvippay_backdes, "field 'buyvippayBackdes'", TextView.class);
        this.backdesView = backdes;
        // Butter Knife's debouncing sits in front of onClick, which applies its own time-based
        // filter, so a tap must pass both before handleClick runs.
        backdes.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The amount, service, phone and description views get fields only; initView fills or
        // toggles them.
        target.buyvippayAmount = Utils.findRequiredViewAsType(source, R.id.buyvippay_amount, "field 'buyvippayAmount'", TextView.class);
        target.buyvippayService = Utils.findRequiredViewAsType(source, R.id.buyvippay_srevice, "field 'buyvippayService'", TextView.class);
        target.buyvippayTelphone = Utils.findRequiredViewAsType(source, R.id.buyvippay_telphone, "field 'buyvippayTelphone'", EditText.class);
        target.buyvippayTelphoneParent = Utils.findRequiredViewAsType(source, R.id.buyvippay_telphone_parent, "field 'buyvippayTelphoneParent'", LinearLayout.class);
        target.buyvippayAlipayDes = Utils.findRequiredViewAsType(source, R.id.buyvippay_alipay_des, "field 'buyvippayAlipayDes'", TextView.class);
        View alipay = Utils.findRequiredView(source, R.id.buyvippay_alipay, "field 'buyvippayAlipay' and method 'onClick'");
        target.buyvippayAlipay = Utils.castView(alipay, R.id.buyvippay_alipay, "field 'buyvippayAlipay'", LinearLayout.class);
        this.alipayView = alipay;
        alipay.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.buyvippayWechatDes = Utils.findRequiredViewAsType(source, R.id.buyvippay_wechat_des, "field 'buyvippayWechatDes'", TextView.class);
        View wechat = Utils.findRequiredView(source, R.id.buyvippay_wechat, "field 'buyvippayWechat' and method 'onClick'");
        target.buyvippayWechat = Utils.castView(wechat, R.id.buyvippay_wechat, "field 'buyvippayWechat'", LinearLayout.class);
        this.wechatView = wechat;
        wechat.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Nulling target first makes this one-shot; any later call reaches the throw.
        BuyVipPayActivity target = this.target;
        if (target != null) {
            this.target = null;
            target.buyvippayBackdes = null;
            target.buyvippayAmount = null;
            target.buyvippayService = null;
            target.buyvippayTelphone = null;
            target.buyvippayTelphoneParent = null;
            target.buyvippayAlipayDes = null;
            target.buyvippayAlipay = null;
            target.buyvippayWechatDes = null;
            target.buyvippayWechat = null;
            // Removing the listeners drops the anonymous classes that capture target, so the views
            // no longer reach the activity.
            this.backdesView.setOnClickListener(null);
            this.backdesView = null;
            this.alipayView.setOnClickListener(null);
            this.alipayView = null;
            this.wechatView.setOnClickListener(null);
            this.wechatView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
