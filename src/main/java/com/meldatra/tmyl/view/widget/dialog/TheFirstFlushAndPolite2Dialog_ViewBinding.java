/*
 * Generated view binding that connects a first-recharge dialog object to its inflated layout. The
 * constructor looks up each view by resource id, stores it in the matching field of the target
 * dialog, and gives seven clickable views a debouncing listener that forwards every click to the
 * single target.onViewClicked(View) handler, which tells the views apart by id. Those seven views
 * are also kept in this object's own fields so that unbind() can detach their listeners later. The
 * constructor must run once, after the layout exists; unbind() may run only once afterwards.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;

public class TheFirstFlushAndPolite2Dialog_ViewBinding implements Unbinder {
    /**
     * The dialog whose fields are filled in; it is set to null by unbind(), and that null is how a
     * second unbind() call is detected.
     */
    private TheFirstFlushAndPolite2Dialog target;

    /**
     * Each clickable view is held here, not only in the target, so its listener can be removed
     * even after the target's fields have been cleared.
     */
    private View btnWeixinPayView;
    private View btnAliPayView;
    private View payView;
    private View closeView;
    private View userRechargeProtocolView;
    private View yhkPayView;
    private View yhkPayDescView;

    /**
     * Every lookup is "required": if the layout under source has no view with the id, or the view
     * has another type, the library throws at once and names the field in the error, so a layout
     * change fails here rather than as a later NullPointerException.
     */
    public TheFirstFlushAndPolite2Dialog_ViewBinding(TheFirstFlushAndPolite2Dialog target, View source) {
        this.target = target;

        // Views with no click handling are fetched and cast in one call; clickable views below use
        // findRequiredView and castView separately so the raw View can be kept as well.
        target.iconList = Utils.findRequiredViewAsType(source, R.id.iconList, "field 'iconList'", RecyclerView.class);
        target.wechatPayCb = Utils.findRequiredViewAsType(source, R.id.wechat_pay_cb, "field 'wechatPayCb'", CheckBox.class);
        // The description string appears only in the error thrown when the id is missing; it names
        // both the field and the method that depend on this view.
        View view = Utils.findRequiredView(source, R.id.btn_weixin_pay, "field 'btnWeixinPay' and method 'onViewClicked'");
        target.btnWeixinPay = Utils.castView(view, R.id.btn_weixin_pay, "field 'btnWeixinPay'", RelativeLayout.class);
        btnWeixinPayView = view;
        // DebouncingOnClickListener drops a repeat click that arrives while an earlier click is
        // still being handled, so one fast double tap reaches onViewClicked once.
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
        // The pay button follows the same steps: bind, keep the raw view, forward clicks to the
        // shared handler.
        view = Utils.findRequiredView(source, R.id.pay, "field 'pay' and method 'onViewClicked'");
        target.pay = Utils.castView(view, R.id.pay, "field 'pay'", TextView.class);
        payView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onViewClicked'");
        target.close = Utils.castView(view, R.id.close, "field 'close'", ImageView.class);
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.wechatPayDesc = Utils.findRequiredViewAsType(source, R.id.wechat_pay_desc, "field 'wechatPayDesc'", TextView.class);
        target.alipayDesc = Utils.findRequiredViewAsType(source, R.id.alipay_desc, "field 'alipayDesc'", TextView.class);
        view = Utils.findRequiredView(source, R.id.user_recharge_protocol, "field 'userRechargeProtocol' and method 'onViewClicked'");
        target.userRechargeProtocol = Utils.castView(view, R.id.user_recharge_protocol, "field 'userRechargeProtocol'", TextView.class);
        userRechargeProtocolView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.userRechargeProtocolLl = Utils.findRequiredViewAsType(source, R.id.user_recharge_protocol_ll, "field 'userRechargeProtocolLl'", LinearLayout.class);
        // The yhk_pay row and its description text, bound below, both forward clicks to the same
        // handler, so tapping either one reaches onViewClicked with its own id.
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
        // The checkbox for this row is only bound and gets no listener, so any change to its
        // checked state is handled by the dialog itself.
        target.yhk_pay_cb = Utils.findRequiredViewAsType(source, R.id.yhk_pay_cb, "field 'yhk_pay_cb'", CheckBox.class);
    }

    @Override
    public void unbind() {
        // The target is read into a local and the field cleared before any other work, so a second
        // call finds null and throws IllegalStateException instead of touching views that are
        // already released.
        TheFirstFlushAndPolite2Dialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the target's view fields drops its references to the layout, so the dialog no
        // longer keeps the view tree alive.
        target.iconList = null;
        target.wechatPayCb = null;
        target.btnWeixinPay = null;
        target.alipayCb = null;
        target.btnAliPay = null;
        target.pay = null;
        target.close = null;
        target.wechatPayDesc = null;
        target.alipayDesc = null;
        target.userRechargeProtocol = null;
        target.userRechargeProtocolLl = null;
        target.yhk_pay = null;
        target.yhk_pay_name = null;
        target.yhk_pay_desc = null;
        target.yhk_pay_cb = null;

        // Listeners are removed from the saved views because each anonymous listener holds the
        // target; leaving one attached would keep the dialog reachable from the view.
        btnWeixinPayView.setOnClickListener(null);
        btnWeixinPayView = null;
        btnAliPayView.setOnClickListener(null);
        btnAliPayView = null;
        payView.setOnClickListener(null);
        payView = null;
        closeView.setOnClickListener(null);
        closeView = null;
        userRechargeProtocolView.setOnClickListener(null);
        userRechargeProtocolView = null;
        yhkPayView.setOnClickListener(null);
        yhkPayView = null;
        yhkPayDescView.setOnClickListener(null);
        yhkPayDescView = null;
    }
}
