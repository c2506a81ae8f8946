/*
 * Wires the registration screen into V6RegisterOnekeyActivity: the constructor stores twelve
 * required views in the activity's fields and sends clicks on six of them to the activity's
 * onClick through one debouncing listener. A missing id or a view of another class throws while
 * binding. unbind reverses both steps and may run only once.
 */
package com.meldatra.tmyl.view6.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;

/**
 * Binds the registration views; every clickable one routes to the activity's onClick.
 */
public class V6RegisterOnekeyActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null here is how a second unbind is detected.
     */
    private V6RegisterOnekeyActivity target;
    /**
     * Remembers exactly which views got the listener, so unbind can detach it from the same ones.
     */
    private View[] clickViews;

    public V6RegisterOnekeyActivity_ViewBinding(V6RegisterOnekeyActivity target, View source) {
        this.target = target;

        // One listener shared by all six views: after a click it ignores further clicks until the
        // main thread runs the re-enable it posted, so a quick double tap reaches onClick once.
        DebouncingOnClickListener click = new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        };
        // The text names the field in the exception raised when the id is missing or the view's
        // class differs.
        target.registerHead = Utils.findRequiredViewAsType(source, R.id.register_head, "field 'registerHead'", ImageView.class);
        target.registerNickname = Utils.findRequiredViewAsType(source, R.id.register_nickname, "field 'registerNickname'", EditText.class);
        target.registerNicknameRefresh = Utils.findRequiredViewAsType(source, R.id.register_nickname_refresh, "field 'registerNicknameRefresh'", ImageView.class);
        target.registerGender = Utils.findRequiredViewAsType(source, R.id.register_gender, "field 'registerGender'", RadioGroup.class);
        target.registerMale = Utils.findRequiredViewAsType(source, R.id.register_male, "field 'registerMale'", RadioButton.class);
        target.registerFemale = Utils.findRequiredViewAsType(source, R.id.register_female, "field 'registerFemale'", RadioButton.class);
        target.registerBirthday = Utils.findRequiredViewAsType(source, R.id.register_birthday, "field 'registerBirthday'", TextView.class);
        // The privacy checkbox and its text are bound as fields only; taps on them never reach
        // onClick from here.
        target.registerPrivacyCb = Utils.findRequiredViewAsType(source, R.id.register_privacy_cb, "field 'registerPrivacyCb'", CheckBox.class);
        target.registerPrivacyTv = Utils.findRequiredViewAsType(source, R.id.register_privacy_tv, "field 'registerPrivacyTv'", TextView.class);
        target.registerConfirm = Utils.findRequiredViewAsType(source, R.id.register_confirm, "field 'registerConfirm'", TextView.class);
        target.registerBack = Utils.findRequiredViewAsType(source, R.id.register_back, "field 'registerBack'", ImageView.class);
        target.registerLogin = Utils.findRequiredViewAsType(source, R.id.register_login, "field 'registerLogin'", TextView.class);
        // Each id is looked up again, yielding the same view objects as the fields above; for
        // example, the first entry is registerBack.
        clickViews = new View[]{
                Utils.findRequiredView(source, R.id.register_back, "method 'onClick'"),
                Utils.findRequiredView(source, R.id.register_head, "method 'onClick'"),
                Utils.findRequiredView(source, R.id.register_birthday, "method 'onClick'"),
                Utils.findRequiredView(source, R.id.register_nickname_refresh, "method 'onClick'"),
                Utils.findRequiredView(source, R.id.register_confirm, "method 'onClick'"),
                Utils.findRequiredView(source, R.id.register_login, "method 'onClick'")};
        for (View view : clickViews) {
            view.setOnClickListener(click);
        }
    }

    @Override
    public void unbind() {
        V6RegisterOnekeyActivity target = this.target;
        // A second call fails here rather than nulling fields of an already unbound activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.registerHead = null;
        target.registerNickname = null;
        target.registerNicknameRefresh = null;
        target.registerGender = null;
        target.registerMale = null;
        target.registerFemale = null;
        target.registerBirthday = null;
        target.registerPrivacyCb = null;
        target.registerPrivacyTv = null;
        target.registerConfirm = null;
        target.registerBack = null;
        target.registerLogin = null;

        // Detaching the listener stops late clicks from calling onClick on an activity that has
        // been unbound.
        for (View view : clickViews) {
            view.setOnClickListener(null);
        }
        clickViews = null;
    }
}
