/*
 * Connects the buy-VIP layout to fields of a BuyVipActivity and sends clicks on nine views to its
 * single onViewClicked(View) handler, which tells them apart by the view passed in. The
 * constructor finds each view in source by id, casts it to the field's type and stores it on the
 * target. For each clickable view it also keeps the view here and installs a debouncing listener.
 * unbind undoes this once: it clears the target's fields, detaches every listener and drops the
 * kept views, and any later call throws.
 */
package com.meldatra.tmyl.view.activity.wallet;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.widget.AutoPollRecyclerView;

/**
 * Holds the target and the clickable views only until unbind; the nine View fields exist so unbind
 * can remove the listeners the constructor added.
 */
public class BuyVipActivity_ViewBinding implements Unbinder {
    private BuyVipActivity target;
    private View payView;
    private View backdesView;
    private View alipayBakView;
    private View alipayView;
    private View wechatView;
    private View unionView;
    private View wechatPlugin2View;
    private View wechatPluginView;
    /**
     * customPhoneView has no matching field on the target, so this binding holds the only
     * reference used to detach its listener.
     */
    private View customPhoneView;

    /**
     * Each required lookup throws IllegalStateException if source lacks the id, naming the field
     * or method from its description string. castView fails the same way when the view is not of
     * the expected class, so a layout change shows up here rather than as a later null or cast
     * error.
     */
    public BuyVipActivity_ViewBinding(final BuyVipActivity target, View source) {
        this.target = target;
        target.buyvipBannerImg = Utils.findRequiredViewAsType(source, R.id.buyvip_banner_img, "field 'buyvipBannerImg'", ImageView.class);
        target.buyvipComboRecyclerview = Utils.findRequiredViewAsType(source, R.id.buyvip_combo_recyclerview, "field 'buyvipComboRecyclerview'", RecyclerView.class);
        target.buyvipTelfeeRecyclerview = Utils.findRequiredViewAsType(source, R.id.buyvip_telfee_recyclerview, "field 'buyvipTelfeeRecyclerview'", AutoPollRecyclerView.class);
        target.buyvipPrivilegeRecyclerview = Utils.findRequiredViewAsType(source, R.id.buyvip_privilege_recyclerview, "field 'buyvipPrivilegeRecyclerview'", RecyclerView.class);
        // Clickable views are found once as plain View and then cast for the field, so one
        // instance serves both the target field and the listener.
        View wechat = Utils.findRequiredView(source, R.id.buyvip_wechat, "field 'buyvipWechat' and method 'onViewClicked'");
        target.buyvipWechat = Utils.castView(wechat, R.id.buyvip_wechat, "field 'buyvipWechat'", TextView.class);
        this.wechatView = wechat;
        // The anonymous listener captures target, which keeps the activity reachable from the view
        // until unbind clears the listener. DebouncingOnClickListener filters rapid repeat clicks
        // before doClick forwards the view to onViewClicked.
        wechat.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View alipay = Utils.findRequiredView(source, R.id.buyvip_alipay, "field 'buyvipAlipay' and method 'onViewClicked'");
        target.buyvipAlipay = Utils.castView(alipay, R.id.buyvip_alipay, "field 'buyvipAlipay'", TextView.class);
        this.alipayView = alipay;
        alipay.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View union = Utils.findRequiredView(source, R.id.buyvip_union, "field 'buyvipUnion' and method 'onViewClicked'");
        target.buyvipUnion = Utils.castView(union, R.id.buyvip_union, "field 'buyvipUnion'", TextView.class);
        this.unionView = union;
        union.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The phone input and its parent layout get fields only, with no click handling.
        target.buyvipTelphone = Utils.findRequiredViewAsType(source, R.id.buyvip_telphone, "field 'buyvipTelphone'", EditText.class);
        View backdes = Utils.findRequiredView(source, R.id.buyvip_backdes, "field 'buyvipBackdes' and method 'onViewClicked'");
        target.buyvipBackdes = Utils.castView(backdes, R.id.buyvip_backdes, "field 'buyvipBackdes'", TextView.class);
        this.backdesView = backdes;
        backdes.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.buyvipTelphoneParent = Utils.findRequiredViewAsType(source, R.id.buyvip_telphone_parent, "field 'buyvipTelphoneParent'", LinearLayout.class);
        View pay = Utils.findRequiredView(source, R.id.buyvip_pay, "field 'buyvipPay' and method 'onViewClicked'");
        target.buyvipPay = Utils.castView(pay, R.id.buyvip_pay, "field 'buyvipPay'", Button.class);
        this.payView = pay;
        pay.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View wechatPlugin = Utils.findRequiredView(source, R.id.buyvip_wechat_plguin, "field 'buyvipWechatPlguin' and method 'onViewClicked'");
        target.buyvipWechatPlguin = Utils.castView(wechatPlugin, R.id.buyvip_wechat_plguin, "field 'buyvipWechatPlguin'", TextView.class);
        this.wechatPluginView = wechatPlugin;
        wechatPlugin.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View alipayBak = Utils.findRequiredView(source, R.id.buyvip_alipay_bak, "field 'buyvipAlipayBak' and method 'onViewClicked'");
        target.buyvipAlipayBak = Utils.castView(alipayBak, R.id.buyvip_alipay_bak, "field 'buyvipAlipayBak'", TextView.class);
        this.alipayBakView = alipayBak;
        alipayBak.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View wechatPlugin2 = Utils.findRequiredView(source, R.id.buyvip_wechat_plguin2, "field 'buyvipWechatPlguin2' and method 'onViewClicked'");
        target.buyvipWechatPlguin2 = Utils.castView(wechatPlugin2, R.id.buyvip_wechat_plguin2, "field 'buyvipWechatPlguin2'", TextView.class);
        this.wechatPlugin2View = wechatPlugin2;
        wechatPlugin2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Only a listener is bound here: the description names just the method, and no target
        // field is assigned.
        View customPhone = Utils.findRequiredView(source, R.id.buyvip_customphone, "method 'onViewClicked'");
        this.customPhoneView = customPhone;
        customPhone.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copying target to a local and nulling the field first makes unbind one-shot, because a
        // second call finds null and reaches the throw.
        BuyVipActivity target = this.target;
        if (target != null) {
            this.target = null;
            // Clearing the fields drops the target's hold on views from this layout.
            target.buyvipBannerImg = null;
            target.buyvipComboRecyclerview = null;
            target.buyvipTelfeeRecyclerview = null;
            target.buyvipPrivilegeRecyclerview = null;
            target.buyvipWechat = null;
            target.buyvipAlipay = null;
            target.buyvipUnion = null;
            target.buyvipTelphone = null;
            target.buyvipBackdes = null;
            target.buyvipTelphoneParent = null;
            target.buyvipPay = null;
            target.buyvipWechatPlguin = null;
            target.buyvipAlipayBak = null;
            target.buyvipWechatPlguin2 = null;
            // Each listener is removed before its view reference is dropped. Otherwise the
            // anonymous listener, and through it the target, would stay attached to the view.
            this.wechatView.setOnClickListener(null);
            this.wechatView = null;
            this.alipayView.setOnClickListener(null);
            this.alipayView = null;
            this.unionView.setOnClickListener(null);
            this.unionView = null;
            this.backdesView.setOnClickListener(null);
            this.backdesView = null;
            this.payView.setOnClickListener(null);
            this.payView = null;
            this.wechatPluginView.setOnClickListener(null);
            this.wechatPluginView = null;
            this.alipayBakView.setOnClickListener(null);
            this.alipayBakView = null;
            this.wechatPlugin2View.setOnClickListener(null);
            this.wechatPlugin2View = null;
            this.customPhoneView.setOnClickListener(null);
            this.customPhoneView = null;
            return;
        }
        // Reached on any call after the first successful unbind.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
