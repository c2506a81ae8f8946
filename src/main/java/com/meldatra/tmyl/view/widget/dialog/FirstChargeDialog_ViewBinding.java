/*
 * Wires FirstChargeDialog's views by id. The constructor finds each required view, stores it in
 * the target's field, and gives the two text buttons debouncing listeners. Both listeners call
 * onViewClicked, which tells them apart by view id. unbind reverses this by clearing the fields
 * and listeners, and it may be called only once.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;

public class FirstChargeDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already cleared.
   */
  private FirstChargeDialog target;

  private View getcoinView;

  private View rechargeCoinView;

  public FirstChargeDialog_ViewBinding(FirstChargeDialog target, View source) {
    this.target = target;

    View view;
    // If the layout lacks this id, the lookup fails and the error names the quoted field and
    // method, so dropping the view from the layout breaks binding here.
    view = Utils.findRequiredView(source, R.id.firstcharge_getcoin, "field 'firstchargeGetcoin' and method 'onViewClicked'");
    target.firstchargeGetcoin = Utils.castView(view, R.id.firstcharge_getcoin, "field 'firstchargeGetcoin'", TextView.class);
    getcoinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.firstcharge_recharge_coin, "field 'firstchargeRechargeCoin' and method 'onViewClicked'");
    target.firstchargeRechargeCoin = Utils.castView(view, R.id.firstcharge_recharge_coin, "field 'firstchargeRechargeCoin'", TextView.class);
    rechargeCoinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The layout is bound only as a field and gets no click handler.
    target.firstcharege_layout = Utils.findRequiredViewAsType(source, R.id.firstcharege_layout, "field 'firstcharege_layout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FirstChargeDialog target = this.target;
    // A second unbind call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.firstchargeGetcoin = null;
    target.firstchargeRechargeCoin = null;
    target.firstcharege_layout = null;

    // Listeners are removed through the saved views, not through the target fields that were just
    // nulled, which is why these two views are kept in their own fields.
    getcoinView.setOnClickListener(null);
    getcoinView = null;
    rechargeCoinView.setOnClickListener(null);
    rechargeCoinView = null;
  }
}
