/*
 * Connects the login activity's fields and click handling to the views of its layout, and removes
 * them again. The constructor looks up each required view by id, casts it to the field's type and
 * stores it in the activity. It gives the back, register and confirm views listeners that forward
 * to onClick, and keeps those three views here so unbind can remove the listeners later. unbind
 * works only once.
 */
package com.meldatra.tmyl.view5.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;

import top.androidman.SuperFrameLayout;

public class V5LoginMobileActivity_ViewBinding implements Unbinder {
    private V5LoginMobileActivity target;

    private View loginMobileBackView;
    private View loginMobileRegisterView;
    private View loginConfirmView;

    public V5LoginMobileActivity_ViewBinding(V5LoginMobileActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the given description if the layout has no view with this
        // id, so a missing view shows up when the screen is bound, not later as a null field.
        view = Utils.findRequiredView(source, R.id.login_mobile_back, "field 'loginMobileBack' and method 'onClick'");
        target.loginMobileBack = Utils.castView(view, R.id.login_mobile_back, "field 'loginMobileBack'", ImageView.class);
        loginMobileBackView = view;
        // A DebouncingOnClickListener drops further clicks until the main thread has handled the
        // current one, on top of any SingleClick handling in the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The title and input views get no listener, so they are cast directly and not kept in
        // this class.
        target.loginMobileTitle = Utils.findRequiredViewAsType(source, R.id.login_mobile_title, "field 'loginMobileTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.login_mobile_register, "field 'loginMobileRegister' and method 'onClick'");
        target.loginMobileRegister = Utils.castView(view, R.id.login_mobile_register, "field 'loginMobileRegister'", TextView.class);
        loginMobileRegisterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.loginPhoneNumber = Utils.findRequiredViewAsType(source, R.id.login_phone_number, "field 'loginPhoneNumber'", EditText.class);
        target.loginPhoneNumberFl = Utils.findRequiredViewAsType(source, R.id.register_onekey_fl, "field 'loginPhoneNumberFl'", SuperFrameLayout.class);
        view = Utils.findRequiredView(source, R.id.login_confirm, "field 'loginConfirm' and method 'onClick'");
        target.loginConfirm = Utils.castView(view, R.id.login_confirm, "field 'loginConfirm'", ImageView.class);
        loginConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        V5LoginMobileActivity target = this.target;
        // A second unbind call throws instead of silently clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.loginMobileBack = null;
        target.loginMobileTitle = null;
        target.loginMobileRegister = null;
        target.loginPhoneNumber = null;
        target.loginPhoneNumberFl = null;
        target.loginConfirm = null;

        // Each listener holds the activity, so it is removed from its view to stop the view from
        // keeping the activity alive after unbinding.
        loginMobileBackView.setOnClickListener(null);
        loginMobileBackView = null;
        loginMobileRegisterView.setOnClickListener(null);
        loginMobileRegisterView = null;
        loginConfirmView.setOnClickListener(null);
        loginConfirmView = null;
    }
}
