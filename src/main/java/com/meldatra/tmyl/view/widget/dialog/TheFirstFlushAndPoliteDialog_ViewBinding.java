/*
 * Generated view binding for a second first-recharge dialog layout that also shows a description,
 * an amount, a coins button and a user avatar. The constructor resolves each required view by id
 * into the target dialog's fields and attaches debouncing listeners to seven views, all calling
 * target.onViewClicked(View). The pay view is wired only for clicks: no target field receives it,
 * and it is kept only in this class. unbind() clears the target, nulls every field it set, and
 * detaches the seven listeners, so it must be called once, after construction.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;

import top.androidman.SuperButton;

public class TheFirstFlushAndPoliteDialog_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind(); a null here marks the bindings as already released.
     */
    private TheFirstFlushAndPoliteDialog target;

    /**
     * Raw clickable views, kept so unbind() can remove listeners without going through the target.
     */
    private View closeView;
    private View btnWeixinPayView;
    private View btnAliPayView;
    private View userRechargeProtocolView;
    private View yhkPayView;
    private View yhkPayDescView;
    private View payView;

    /**
     * Any missing id or wrong view type makes the library throw during construction, with the
     * field name from the description string in the message.
     */
    public TheFirstFlushAndPoliteDialog_ViewBinding(TheFirstFlushAndPoliteDialog target, View source) {
        this.target = target;

        // The close icon is bound first and forwards taps to onViewClicked, where the dialog
        // decides by id what a click means.
        View view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onViewClicked'");
        target.close = Utils.castView(view, R.id.close, "field 'close'", ImageView.class);
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The description, amount and coins views only display data, so they are bound with no
        // listener; coins is cast to the SuperButton widget class from an external library.
        target.des = Utils.findRequiredViewAsType(source, R.id.des, "field 'des'", TextView.class);
        target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
        target.coins = Utils.findRequiredViewAsType(source, R.id.coins, "field 'coins'", SuperButton.class);
        // The WeChat checkbox is bound separately from its row; only the row below,
        // btn_weixin_pay, receives clicks.
        target.wechatPayCb = Utils.findRequiredViewAsType(source, R.id.wechat_pay_cb, "field 'wechatPayCb'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.btn_weixin_pay, "field 'btnWeixinPay' and method 'onViewClicked'");
        target.btnWeixinPay = Utils.castView(view, R.id.btn_weixin_pay, "field 'btnWeixinPay'", RelativeLayout.class);
        btnWeixinPayView = view;
        // Debouncing makes a quick second tap on the WeChat row reach the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.alipayCb = Utils.findRequiredViewAsType(source, R.id.alipay_cb, "field 'alipayCb'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.btn_ali_pay, "field 'btnAliPay' and method 'onViewClicked'");
        target.btnAliPay = Utils.castView(view, R.id.btn_ali_pay, "field 'btnAliPay'", RelativeLayout.class);
        btnAliPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.user_recharge_protocol, "field 'userRechargeProtocol' and method 'onViewClicked'");
        target.userRechargeProtocol = Utils.castView(view, R.id.user_recharge_protocol, "field 'userRechargeProtocol'", TextView.class);
        userRechargeProtocolView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The agreement row container, pay container and avatar are bound for display or
        // visibility changes and get no listener.
        target.userRechargeProtocolLl = Utils.findRequiredViewAsType(source, R.id.user_recharge_protocol_ll, "field 'userRechargeProtocolLl'", LinearLayout.class);
        target.payll = Utils.findRequiredViewAsType(source, R.id.payll, "field 'payll'", LinearLayout.class);
        target.userAvatar = Utils.findRequiredViewAsType(source, R.id.user_avatar, "field 'userAvatar'", ImageView.class);
        target.wechatPayDesc = Utils.findRequiredViewAsType(source, R.id.wechat_pay_desc, "field 'wechatPayDesc'", TextView.class);
        target.alipayDesc = Utils.findRequiredViewAsType(source, R.id.alipay_desc, "field 'alipayDesc'", TextView.class);
        // The yhk_pay row and its description text each forward clicks with their own view, so the
        // handler receives either id.
        view = Utils.findRequiredView(source, R.id.yhk_pay, "field 'yhk_pay' and method 'onViewClicked'");
        target.yhk_pay = Utils.castView(view, R.id.yhk_pay, "field 'yhk_pay'", RelativeLayout.class);
        yhkPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.yhk_pay_name = Utils.findRequiredViewAsType(source, R.id.yhk_pay_name, "field 'yhk_pay_name'", TextView.class);
        view = Utils.findRequiredView(source, R.id.yhk_pay_desc, "field 'yhk_pay_desc' and method 'onViewClicked'");
        target.yhk_pay_desc = Utils.castView(view, R.id.yhk_pay_desc, "field 'yhk_pay_desc'", TextView.class);
        yhkPayDescView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.yhk_pay_cb = Utils.findRequiredViewAsType(source, R.id.yhk_pay_cb, "field 'yhk_pay_cb'", CheckBox.class);
        // The description names only the method, so the view is required to exist but is never
        // cast or stored in the target; payView is its only reference.
        view = Utils.findRequiredView(source, R.id.pay, "method 'onViewClicked'");
        payView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Reading and clearing this.target first lets a repeated unbind() fail fast with
        // IllegalStateException.
        TheFirstFlushAndPoliteDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field assigned in the constructor is reset here, including the display-only ones,
        // so the dialog holds no views from the released layout.
        target.close = null;
        target.des = null;
        target.money = null;
        target.coins = null;
        target.wechatPayCb = null;
        target.btnWeixinPay = null;
        target.alipayCb = null;
        target.btnAliPay = null;
        target.userRechargeProtocol = null;
        target.userRechargeProtocolLl = null;
        target.payll = null;
        target.userAvatar = null;
        target.wechatPayDesc = null;
        target.alipayDesc = null;
        target.yhk_pay = null;
        target.yhk_pay_name = null;
        target.yhk_pay_desc = null;
        target.yhk_pay_cb = null;

        // Each anonymous listener captures the target; removing them breaks the link from the
        // views back to the dialog.
        closeView.setOnClickListener(null);
        closeView = null;
        btnWeixinPayView.setOnClickListener(null);
        btnWeixinPayView = null;
        btnAliPayView.setOnClickListener(null);
        btnAliPayView = null;
        userRechargeProtocolView.setOnClickListener(null);
        userRechargeProtocolView = null;
        yhkPayView.setOnClickListener(null);
        yhkPayView = null;
        yhkPayDescView.setOnClickListener(null);
        yhkPayDescView = null;
        // The pay view has no target field to clear, so only its listener and the saved reference
        // are dropped.
        payView.setOnClickListener(null);
        payView = null;
    }
}
