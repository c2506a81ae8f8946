/*
 * Connects LoginBindPhoneActivity's layout views to its four fields. Taps on login_mobile and
 * login_other_phone are routed to onViewClicked through debouncing listeners. Those two clicked
 * views are also held here so unbind can remove their listeners. unbind clears the target's fields
 * and may run only once, since it throws when the target is already gone.
 */
package com.meldatra.tmyl.view.activity.user;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;

public class LoginBindPhoneActivity_ViewBinding implements Unbinder {
  private LoginBindPhoneActivity target;

  private View viewLoginMobile;

  private View viewLoginOtherPhone;

  /**
   * If any of the four ids is missing from the inflated layout, or is bound to a view of another
   * type, the lookup throws during construction.
   */
  public LoginBindPhoneActivity_ViewBinding(final LoginBindPhoneActivity target, View source) {
    this.target = target;

    View view;
    // Both login_mobile and login_other_phone get a listener that forwards to onViewClicked.
    view = Utils.findRequiredView(source, R.id.login_mobile, "field 'loginMobile' and method 'onViewClicked'");
    target.loginMobile = Utils.castView(view, R.id.login_mobile, "field 'loginMobile'", TextView.class);
    viewLoginMobile = view;
    // Quick repeated taps are collapsed, so a double tap sends one verification request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1) {
        target.onViewClicked(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_other_phone, "field 'loginOtherPhone' and method 'onViewClicked'");
    target.loginOtherPhone = Utils.castView(view, R.id.login_other_phone, "field 'loginOtherPhone'", TextView.class);
    viewLoginOtherPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1) {
        target.onViewClicked(p1);
      }
    });
    // authPhone and loginphoneAccount are display-only here and get no listener.
    target.authPhone = Utils.findRequiredViewAsType(source, R.id.authPhone, "field 'authPhone'", TextView.class);
    target.loginphoneAccount = Utils.findRequiredViewAsType(source, R.id.loginphoneAccount, "field 'loginphoneAccount'", TextView.class);
  }

  @Override
  public void unbind() {
    LoginBindPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginMobile = null;
    target.loginOtherPhone = null;
    target.authPhone = null;
    target.loginphoneAccount = null;

    // Only these two views had listeners, so only they need clearing.
    viewLoginMobile.setOnClickListener(null);
    viewLoginMobile = null;
    viewLoginOtherPhone.setOnClickListener(null);
    viewLoginOtherPhone = null;
  }
}
