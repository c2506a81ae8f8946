/*
 * Wires the one-key registration screen into V8RegisterOnekeyActivity: the constructor stores
 * twelve required views in the activity's fields, among them the CircleImageView and SuperButton
 * types, and routes clicks on ten views to the activity's onClick through one debouncing listener.
 * A missing id or a view of another class throws while binding. unbind clears the fields, detaches
 * the listener and may run only once.
 */
package com.meldatra.tmyl.view8.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;

import de.hdodenhof.circleimageview.CircleImageView;
import top.androidman.SuperButton;

/**
 * Binds the registration views; every clickable one routes to the activity's onClick.
 */
public class V8RegisterOnekeyActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; that null is how a repeated unbind is caught.
     */
    private V8RegisterOnekeyActivity target;
    /**
     * Keeps the ten clickable views so unbind can detach the listener from exactly these.
     */
    private View[] clickViews;

    public V8RegisterOnekeyActivity_ViewBinding(V8RegisterOnekeyActivity target, View source) {
        this.target = target;

        // Shared by all ten views: once a click passes, further clicks are ignored until the main
        // thread runs the posted re-enable, so a double tap calls onClick once.
        DebouncingOnClickListener click = new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        };
        target.flSexFemale = Utils.findRequiredViewAsType(source, R.id.fl_sex_female, "field 'flSexFemale'", FrameLayout.class);
        target.flSexMan = Utils.findRequiredViewAsType(source, R.id.fl_sex_man, "field 'flSexMan'", FrameLayout.class);
        target.ivEditHeader = Utils.findRequiredViewAsType(source, R.id.iv_edit_header, "field 'ivEditHeader'", ImageView.class);
        // The checkbox and its row are stored only as fields; neither is in the click list below,
        // so tapping them does not reach onClick.
        target.loginPrivacy = Utils.findRequiredViewAsType(source, R.id.login_privacy, "field 'loginPrivacy'", CheckBox.class);
        target.loginPrivacyLl = Utils.findRequiredViewAsType(source, R.id.login_privacy_ll, "field 'loginPrivacyLl'", LinearLayout.class);
        target.loginUserPrivacy = Utils.findRequiredViewAsType(source, R.id.login_user_privacy, "field 'loginUserPrivacy'", TextView.class);
        target.loginAgreementService = Utils.findRequiredViewAsType(source, R.id.login_agreement_service, "field 'loginAgreementService'", TextView.class);
        // Typed as CircleImageView, so the layout's register_head must be that class or binding
        // throws.
        target.registerHead = Utils.findRequiredViewAsType(source, R.id.register_head, "field 'registerHead'", CircleImageView.class);
        target.registerNickname = Utils.findRequiredViewAsType(source, R.id.register_nickname, "field 'registerNickname'", EditText.class);
        target.registerNicknameRefresh = Utils.findRequiredViewAsType(source, R.id.register_nickname_refresh, "field 'registerNicknameRefresh'", SuperButton.class);
        target.registerBirthday = Utils.findRequiredViewAsType(source, R.id.register_birthday, "field 'registerBirthday'", TextView.class);
        target.registerConfirm = Utils.findRequiredViewAsType(source, R.id.register_confirm, "field 'registerConfirm'", Button.class);
        // The same ids as the fields resolve to the same views, except register_login, which has
        // no field and is only clickable.
        clickViews = new View[]{
                Utils.findRequiredView(source, R.id.fl_sex_female, "method 'onClick'"),
                Utils.findRequiredView(source, R.id.fl_sex_man, "method 'onClick'"),
                Utils.findRequiredView(source, R.id.iv_edit_header, "method 'onClick'"),
                Utils.findRequiredView(source, R.id.register_head, "method 'onClick'"),
                Utils.findRequiredView(source, R.id.register_nickname_refresh, "method 'onClick'"),
                Utils.findRequiredView(source, R.id.login_agreement_service, "method 'onClick'"),
                Utils.findRequiredView(source, R.id.login_user_privacy, "method 'onClick'"),
                Utils.findRequiredView(source, R.id.register_confirm, "method 'onClick'"),
                Utils.findRequiredView(source, R.id.register_birthday, "method 'onClick'"),
                Utils.findRequiredView(source, R.id.register_login, "method 'onClick'")};
        for (View view : clickViews) {
            view.setOnClickListener(click);
        }
    }

    @Override
    public void unbind() {
        V8RegisterOnekeyActivity target = this.target;
        // Fails on a second call instead of clearing an activity already unbound.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.flSexFemale = null;
        target.flSexMan = null;
        target.ivEditHeader = null;
        target.loginPrivacy = null;
        target.loginPrivacyLl = null;
        target.loginUserPrivacy = null;
        target.loginAgreementService = null;
        target.registerHead = null;
        target.registerNickname = null;
        target.registerNicknameRefresh = null;
        target.registerBirthday = null;
        target.registerConfirm = null;

        // Removing the listener keeps a late click from calling onClick on an unbound activity.
        for (View view : clickViews) {
            view.setOnClickListener(null);
        }
        clickViews = null;
    }
}
