/*
 * Connects the login activity's layout views to its fields and sends clicks on the back, register,
 * confirm and clear views to its onClick. Each lookup is required, so a missing id or wrong view
 * type fails during binding instead of later. unbind reverses this once: it nulls the activity's
 * view fields and detaches the four click listeners through references kept here.
 */
package com.meldatra.tmyl.view7.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.meldatra.tmyl.R;

public class V7LoginMobileActivity_ViewBinding implements Unbinder {
  /**
   * Doubles as the single-use guard: unbind nulls it, and a second call throws.
   */
  private V7LoginMobileActivity target;

  /**
   * These are kept so unbind can detach the listeners after the activity's fields have been
   * cleared.
   */
  private View loginMobileBackView;

  private View loginMobileRegisterView;

  private View loginConfirmView;

  private View ivEditClearView;

  public V7LoginMobileActivity_ViewBinding(final V7LoginMobileActivity target, View source) {
    this.target = target;

    View view;
    // The description string is what a failed lookup or cast reports. The view is looked up once,
    // then cast and reused for the listener.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.login_mobile_back, "field 'loginMobileBack' and method 'onClick'");
    target.loginMobileBack = butterknife.internal.Utils.castView(view, R.id.login_mobile_back, "field 'loginMobileBack'", ImageView.class);
    loginMobileBackView = view;
    // Butter Knife's debouncing listener drops a repeat click that arrives before the previous one
    // has been handled.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The title takes no clicks, so a single typed lookup is enough and no reference is kept.
    target.loginMobileTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.login_mobile_title, "field 'loginMobileTitle'", TextView.class);
    view = butterknife.internal.Utils.findRequiredView(source, R.id.login_mobile_register, "field 'loginMobileRegister' and method 'onClick'");
    target.loginMobileRegister = butterknife.internal.Utils.castView(view, R.id.login_mobile_register, "field 'loginMobileRegister'", TextView.class);
    loginMobileRegisterView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The phone field gets no click listener; the activity attaches its text listeners itself.
    target.loginPhoneNumber = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.login_phone_number, "field 'loginPhoneNumber'", EditText.class);
    view = butterknife.internal.Utils.findRequiredView(source, R.id.login_confirm, "field 'loginConfirm' and method 'onClick'");
    target.loginConfirm = butterknife.internal.Utils.castView(view, R.id.login_confirm, "field 'loginConfirm'", TextView.class);
    loginConfirmView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.iv_edit_clear, "field 'ivEditClear' and method 'onClick'");
    target.ivEditClear = butterknife.internal.Utils.castView(view, R.id.iv_edit_clear, "field 'ivEditClear'", ImageView.class);
    ivEditClearView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    V7LoginMobileActivity target = this.target;
    // A second unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All six fields are nulled, including the title and phone field, which have no listeners.
    target.loginMobileBack = null;
    target.loginMobileTitle = null;
    target.loginMobileRegister = null;
    target.loginPhoneNumber = null;
    target.loginConfirm = null;
    target.ivEditClear = null;

    // Detaching each listener ends the view's reference to the listener and, through it, to the
    // activity.
    loginMobileBackView.setOnClickListener(null);
    loginMobileBackView = null;
    loginMobileRegisterView.setOnClickListener(null);
    loginMobileRegisterView = null;
    loginConfirmView.setOnClickListener(null);
    loginConfirmView = null;
    ivEditClearView.setOnClickListener(null);
    ivEditClearView = null;
  }
}
