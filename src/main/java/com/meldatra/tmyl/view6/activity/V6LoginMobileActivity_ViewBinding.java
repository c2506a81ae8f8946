/*
 * Wires V6LoginMobileActivity's annotated fields and click handler to the views of an inflated
 * layout. The constructor looks up each id in source and stores the view in the matching activity
 * field. It gives the back, register and confirm views debounced listeners that all call
 * target.onClick. unbind reverses this and may be called only once.
 */
package com.meldatra.tmyl.view6.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;

public class V6LoginMobileActivity_ViewBinding implements Unbinder {
  private V6LoginMobileActivity target;

  /**
   * Kept, like the two fields below, only so unbind can detach the listener without another
   * lookup.
   */
  private View viewLoginMobileBack;

  private View viewLoginMobileRegister;

  private View viewLoginConfirm;

  public V6LoginMobileActivity_ViewBinding(final V6LoginMobileActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from source; the description string names the field and method
    // for that error.
    view = Utils.findRequiredView(source, R.id.login_mobile_back, "field 'loginMobileBack' and method 'onClick'");
    // castView checks that the found view really is an ImageView before assigning it.
    target.loginMobileBack = Utils.castView(view, R.id.login_mobile_back, "field 'loginMobileBack'", ImageView.class);
    viewLoginMobileBack = view;
    // Butter Knife's debouncing listener ignores further clicks until the main thread processes
    // its next posted message, so a double tap does not confirm twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.loginMobileTitle = Utils.findRequiredViewAsType(source, R.id.login_mobile_title, "field 'loginMobileTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.login_mobile_register, "field 'loginMobileRegister' and method 'onClick'");
    target.loginMobileRegister = Utils.castView(view, R.id.login_mobile_register, "field 'loginMobileRegister'", TextView.class);
    viewLoginMobileRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.loginPhoneNumber = Utils.findRequiredViewAsType(source, R.id.login_phone_number, "field 'loginPhoneNumber'", EditText.class);
    target.loginPhoneNumberFl = Utils.findRequiredViewAsType(source, R.id.register_onekey_fl, "field 'loginPhoneNumberFl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.login_confirm, "field 'loginConfirm' and method 'onClick'");
    target.loginConfirm = Utils.castView(view, R.id.login_confirm, "field 'loginConfirm'", TextView.class);
    viewLoginConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    V6LoginMobileActivity target = this.target;
    // A second unbind fails fast here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginMobileBack = null;
    target.loginMobileTitle = null;
    target.loginMobileRegister = null;
    target.loginPhoneNumber = null;
    target.loginPhoneNumberFl = null;
    target.loginConfirm = null;

    // Listeners are removed as well as fields cleared, so the views stop referencing the activity
    // after unbind.
    viewLoginMobileBack.setOnClickListener(null);
    viewLoginMobileBack = null;
    viewLoginMobileRegister.setOnClickListener(null);
    viewLoginMobileRegister = null;
    viewLoginConfirm.setOnClickListener(null);
    viewLoginConfirm = null;
  }
}
