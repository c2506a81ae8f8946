/*
 * Binds the views of the V2 VIP purchase screen onto fields of a BuyVipV2Activity and routes
 * clicks from seven of them to its onViewClicked method. The constructor looks up every view by id
 * in the given source view, assigns it to the activity's field and, for clickable ones, also keeps
 * the view in a field here and attaches a listener. unbind must be called at most once after
 * construction: it clears the activity's view fields, detaches each stored listener and drops the
 * stored views.
 */
package com.meldatra.tmyl.view.activity.wallet;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;

public class BuyVipV2Activity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first thing in unbind, so a null value marks bindings that
   * were already released.
   */
  private BuyVipV2Activity target;

  /**
   * The clickable views are kept here only so that unbind can detach their click listeners.
   */
  private View alipayView;

  private View wechatView;

  private View backdesView;

  private View payView;

  private View wechatPluginView;

  private View alipayBakView;

  private View wechatPlugin2View;

  public BuyVipV2Activity_ViewBinding(final BuyVipV2Activity target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredViewAsType throws when the id is missing from the layout or the view has
    // another type, and the quoted description names the field in that error.
    target.buyvipv2ComboRecyclerview = Utils.findRequiredViewAsType(source, R.id.buyvipv2_combo_recyclerview, "field 'buyvipv2ComboRecyclerview'", RecyclerView.class);
    // For clickable views the view is found once, cast for the field, stored for unbind, and then
    // given a listener, reusing the local variable for each of them.
    view = Utils.findRequiredView(source, R.id.buyvipv2_wechat, "field 'buyvipv2Wechat' and method 'onViewClicked'");
    target.buyvipv2Wechat = Utils.castView(view, R.id.buyvipv2_wechat, "field 'buyvipv2Wechat'", TextView.class);
    wechatView = view;
    // DebouncingOnClickListener drops clicks that arrive right after one it has just handled, so a
    // fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view shares the single onViewClicked handler, which must tell the views
        // apart by the View passed in.
        target.onViewClicked(v);
      }
    });
    target.buyvipv2PrivilegeCount = Utils.findRequiredViewAsType(source, R.id.buyvipv2_privilege_count, "field 'buyvipv2PrivilegeCount'", TextView.class);
    target.buyvipv2PrivilegeRecyclerview = Utils.findRequiredViewAsType(source, R.id.buyvipv2_privilege_recyclerview, "field 'buyvipv2PrivilegeRecyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.buyvipv2_alipay, "field 'buyvipv2Alipay' and method 'onViewClicked'");
    target.buyvipv2Alipay = Utils.castView(view, R.id.buyvipv2_alipay, "field 'buyvipv2Alipay'", TextView.class);
    alipayView = view;
    // As with the other payment options, the click is passed on with the clicked view so the
    // handler can see which option was chosen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.buyvipv2Telphone = Utils.findRequiredViewAsType(source, R.id.buyvipv2_telphone, "field 'buyvipv2Telphone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.buyvipv2_backdes, "field 'buyvipv2Backdes' and method 'onViewClicked'");
    target.buyvipv2Backdes = Utils.castView(view, R.id.buyvipv2_backdes, "field 'buyvipv2Backdes'", TextView.class);
    backdesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.buyvipv2TelphoneParent = Utils.findRequiredViewAsType(source, R.id.buyvipv2_telphone_parent, "field 'buyvipv2TelphoneParent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.buyvipv2_pay, "field 'buyvipv2Pay' and method 'onViewClicked'");
    target.buyvipv2Pay = Utils.castView(view, R.id.buyvipv2_pay, "field 'buyvipv2Pay'", Button.class);
    payView = view;
    // The pay button goes through the same debounced listener, which keeps a double tap from
    // starting two payments through this path.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.buyvipv2_wechat_plugin, "field 'buyvipv2WechatPlugin' and method 'onViewClicked'");
    target.buyvipv2WechatPlugin = Utils.castView(view, R.id.buyvipv2_wechat_plugin, "field 'buyvipv2WechatPlugin'", TextView.class);
    wechatPluginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.buyvipv2_alipay_bak, "field 'buyvipv2AlipayBak' and method 'onViewClicked'");
    target.buyvipv2AlipayBak = Utils.castView(view, R.id.buyvipv2_alipay_bak, "field 'buyvipv2AlipayBak'", TextView.class);
    alipayBakView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.buyvipv2_wechat_plugin2, "field 'buyvipv2WechatPlugin2' and method 'onViewClicked'");
    target.buyvipv2WechatPlugin2 = Utils.castView(view, R.id.buyvipv2_wechat_plugin2, "field 'buyvipv2WechatPlugin2'", TextView.class);
    wechatPlugin2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    BuyVipV2Activity target = this.target;
    // A second call fails fast instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so that any later call to unbind hits the check
    // above.
    this.target = null;

    // Nulling the activity's fields lets the views be released even if the activity object itself
    // lives on.
    target.buyvipv2ComboRecyclerview = null;
    target.buyvipv2Wechat = null;
    target.buyvipv2PrivilegeCount = null;
    target.buyvipv2PrivilegeRecyclerview = null;
    target.buyvipv2Alipay = null;
    target.buyvipv2Telphone = null;
    target.buyvipv2Backdes = null;
    target.buyvipv2TelphoneParent = null;
    target.buyvipv2Pay = null;
    target.buyvipv2WechatPlugin = null;
    target.buyvipv2AlipayBak = null;
    target.buyvipv2WechatPlugin2 = null;

    // Each listener holds a reference to the activity, so removing it breaks the link from the
    // views back to the activity before the stored views are dropped.
    wechatView.setOnClickListener(null);
    wechatView = null;
    alipayView.setOnClickListener(null);
    alipayView = null;
    backdesView.setOnClickListener(null);
    backdesView = null;
    payView.setOnClickListener(null);
    payView = null;
    wechatPluginView.setOnClickListener(null);
    wechatPluginView = null;
    alipayBakView.setOnClickListener(null);
    alipayBakView = null;
    wechatPlugin2View.setOnClickListener(null);
    wechatPlugin2View = null;
  }
}
