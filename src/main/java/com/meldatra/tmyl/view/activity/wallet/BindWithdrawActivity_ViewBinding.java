/*
 * Looks up each field of BindWithdrawActivity in a root view, casting it to its declared type.
 * Clicks on the send-code and confirm views go to onViewClicked with the clicked view. Those two
 * views are kept so unbind can detach their listeners; unbind nulls every bound field and may run
 * only once.
 */
package com.meldatra.tmyl.view.activity.wallet;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;

public class BindWithdrawActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private BindWithdrawActivity target;

  /**
   * Kept only so unbind can remove its click listener.
   */
  private View sendAuthcodeView;

  private View confirmView;

  public BindWithdrawActivity_ViewBinding(final BindWithdrawActivity target, View source) {
    this.target = target;

    // Each lookup throws at bind time if the id is missing or the view has the wrong type, naming
    // the field in the message.
    target.binwithdrawName = Utils.findRequiredViewAsType(source, R.id.binwithdraw_name, "field 'binwithdrawName'", EditText.class);
    target.binwithdrawAccount = Utils.findRequiredViewAsType(source, R.id.binwithdraw_account, "field 'binwithdrawAccount'", EditText.class);
    target.binwithdrawLocation = Utils.findRequiredViewAsType(source, R.id.binwithdraw_location, "field 'binwithdrawLocation'", EditText.class);
    target.binwithdrawLocationLl = Utils.findRequiredViewAsType(source, R.id.binwithdraw_location_ll, "field 'binwithdrawLocationLl'", LinearLayout.class);
    target.binwithdrawPhone = Utils.findRequiredViewAsType(source, R.id.binwithdraw_phone, "field 'binwithdrawPhone'", TextView.class);
    target.binwithdrawAuthcode = Utils.findRequiredViewAsType(source, R.id.binwithdraw_authcode, "field 'binwithdrawAuthcode'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.binwithdraw_send_authcode, "field 'binwithdrawSendAuthcode' and method 'onViewClicked'");
    // Casts the view already found, so one lookup serves both the field and its listener.
    target.binwithdrawSendAuthcode = Utils.castView(view, R.id.binwithdraw_send_authcode, "field 'binwithdrawSendAuthcode'", TextView.class);
    sendAuthcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view, which onViewClickedBody needs for its switch on the view id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.binwithdraw_confirm, "field 'binwithdrawConfirm' and method 'onViewClicked'");
    target.binwithdrawConfirm = Utils.castView(view, R.id.binwithdraw_confirm, "field 'binwithdrawConfirm'", Button.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.binwithdrawCard = Utils.findRequiredViewAsType(source, R.id.binwithdraw_card, "field 'binwithdrawCard'", EditText.class);
  }

  @Override
  public void unbind() {
    BindWithdrawActivity target = this.target;
    // Cleared bindings make a second unbind throw instead of silently running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.binwithdrawName = null;
    target.binwithdrawAccount = null;
    target.binwithdrawLocation = null;
    target.binwithdrawLocationLl = null;
    target.binwithdrawPhone = null;
    target.binwithdrawAuthcode = null;
    target.binwithdrawSendAuthcode = null;
    target.binwithdrawConfirm = null;
    target.binwithdrawCard = null;

    // Detaching the listeners drops the anonymous classes' references to the activity.
    sendAuthcodeView.setOnClickListener(null);
    sendAuthcodeView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
