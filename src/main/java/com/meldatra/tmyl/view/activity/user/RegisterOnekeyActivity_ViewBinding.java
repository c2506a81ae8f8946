/*
 * Finds each required view of RegisterOnekeyActivity in the source view and assigns ten of them to
 * the activity's fields. It gives nine clickable views a debouncing listener that forwards to the
 * activity's single onClick, which tells them apart by id. Three clickable views (login and the
 * two privacy texts) get a listener but no field. unbind reverses this: it nulls the activity's
 * fields and removes every listener, and it may be called only once per binding.
 */
package com.meldatra.tmyl.view.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class RegisterOnekeyActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, where a null value marks the binding as already cleared.
     */
    private RegisterOnekeyActivity target;
    /**
     * Each of these views is held only so unbind can remove its click listener. All nine are set
     * in the constructor, so none is null until unbind runs.
     */
    private View birthdayView;
    private View confirmView;
    private View femaleView;
    private View headView;
    private View maleView;
    private View nicknameRefreshView;
    private View loginView;
    private View privacyTvView;
    private View privacy2TvView;

    public RegisterOnekeyActivity_ViewBinding(RegisterOnekeyActivity target, View source) {
        this.target = target;

        View view;
        // The same steps repeat for each clickable view: find it by id, cast it and assign it to
        // its field where one exists, remember it, then attach the listener.
        view = Utils.findRequiredView(source, R.id.register_male, "field 'registerMale' and method 'onClick'");
        // The cast fails with an error naming the field if the layout gives this id a view of
        // another type.
        target.registerMale = Utils.castView(view, R.id.register_male, "field 'registerMale'", RadioButton.class);
        this.maleView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap reaches
        // onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.register_female, "field 'registerFemale' and method 'onClick'");
        target.registerFemale = Utils.castView(view, R.id.register_female, "field 'registerFemale'", RadioButton.class);
        this.femaleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The nickname, privacy box, head-add icon and hint take no clicks here, so they are
        // fetched directly as their type with no listener.
        target.registerNickname = Utils.findRequiredViewAsType(source, R.id.register_nickname, "field 'registerNickname'", EditText.class);
        view = Utils.findRequiredView(source, R.id.register_nickname_refresh, "field 'registerNicknameRefresh' and method 'onClick'");
        target.registerNicknameRefresh = Utils.castView(view, R.id.register_nickname_refresh, "field 'registerNicknameRefresh'", ImageView.class);
        this.nicknameRefreshView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.register_birthday, "field 'registerBirthday' and method 'onClick'");
        target.registerBirthday = Utils.castView(view, R.id.register_birthday, "field 'registerBirthday'", TextView.class);
        this.birthdayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.register_confirm, "field 'registerConfirm' and method 'onClick'");
        target.registerConfirm = Utils.castView(view, R.id.register_confirm, "field 'registerConfirm'", Button.class);
        this.confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The activity only reads this box's checked state when confirm is clicked and never
        // listens to it.
        target.registerPrivacy = Utils.findRequiredViewAsType(source, R.id.register_privacy, "field 'registerPrivacy'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.register_head, "field 'registerHead' and method 'onClick'");
        target.registerHead = Utils.castView(view, R.id.register_head, "field 'registerHead'", CircleImageView.class);
        this.headView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.registerHeadAdd = Utils.findRequiredViewAsType(source, R.id.register_head_add, "field 'registerHeadAdd'", ImageView.class);
        target.registerHeadHint = Utils.findRequiredViewAsType(source, R.id.register_head_hint, "field 'registerHeadHint'", TextView.class);
        // No field is bound for login, so the view is kept only in loginView for its listener.
        view = Utils.findRequiredView(source, R.id.register_login, "method 'onClick'");
        this.loginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.register_privacy_tv, "method 'onClick'");
        this.privacyTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.register_privacy2_tv, "method 'onClick'");
        this.privacy2TvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        RegisterOnekeyActivity target = this.target;
        // Because target is cleared before anything else, a repeat call throws here rather than
        // reaching views already set to null below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.registerMale = null;
        target.registerFemale = null;
        target.registerNickname = null;
        target.registerNicknameRefresh = null;
        target.registerBirthday = null;
        target.registerConfirm = null;
        target.registerPrivacy = null;
        target.registerHead = null;
        target.registerHeadAdd = null;
        target.registerHeadHint = null;

        // Removing the listeners releases the anonymous listeners, each of which captures the
        // activity through target.
        this.maleView.setOnClickListener(null);
        this.maleView = null;
        this.femaleView.setOnClickListener(null);
        this.femaleView = null;
        this.nicknameRefreshView.setOnClickListener(null);
        this.nicknameRefreshView = null;
        this.birthdayView.setOnClickListener(null);
        this.birthdayView = null;
        this.confirmView.setOnClickListener(null);
        this.confirmView = null;
        this.headView.setOnClickListener(null);
        this.headView = null;
        this.loginView.setOnClickListener(null);
        this.loginView = null;
        this.privacyTvView.setOnClickListener(null);
        this.privacyTvView = null;
        this.privacy2TvView.setOnClickListener(null);
        this.privacy2TvView = null;
    }
}
