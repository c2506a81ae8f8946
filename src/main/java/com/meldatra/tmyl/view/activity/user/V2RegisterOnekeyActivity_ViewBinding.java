/*
 * Wires a V2RegisterOnekeyActivity to its layout and later releases it. The constructor looks up
 * each view in source by id and stores it, cast to the expected type, in a field of the target. It
 * then attaches one debouncing listener to eight clickable views, and each click goes to
 * target.onClick. unbind undoes this by clearing the fields and detaching the listeners, and it
 * may run once; a second call throws. Fields are usable only between construction and unbind.
 */
package com.meldatra.tmyl.view.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds the registration views; every clickable one routes to the activity's onClick.
 */
public class V2RegisterOnekeyActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses it as its "already cleared" check.
     */
    private V2RegisterOnekeyActivity target;
    /**
     * Kept so unbind detaches listeners from exactly the views that received one.
     */
    private View[] clickViews;

    public V2RegisterOnekeyActivity_ViewBinding(V2RegisterOnekeyActivity target, View source) {
        this.target = target;

        // One instance is shared by all eight views. ButterKnife's DebouncingOnClickListener drops
        // further clicks until the current one has been handled.
        DebouncingOnClickListener click = new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is passed on, so onClick tells the eight views apart by their
                // ids.
                target.onClick(v);
            }
        };
        // findRequiredViewAsType throws when the id is missing or the view has another type; the
        // quoted description names the field in that error.
        target.register_phone = Utils.findRequiredViewAsType(source, R.id.register_phone, "field 'register_phone'", LinearLayout.class);
        target.maleCb = Utils.findRequiredViewAsType(source, R.id.male_cb, "field 'maleCb'", ImageView.class);
        target.maleHead = Utils.findRequiredViewAsType(source, R.id.male_head, "field 'maleHead'", ImageView.class);
        target.maleTxt = Utils.findRequiredViewAsType(source, R.id.male_txt, "field 'maleTxt'", TextView.class);
        target.femaleCb = Utils.findRequiredViewAsType(source, R.id.female_cb, "field 'femaleCb'", ImageView.class);
        target.femaleHead = Utils.findRequiredViewAsType(source, R.id.female_head, "field 'femaleHead'", ImageView.class);
        target.femaleTxt = Utils.findRequiredViewAsType(source, R.id.female_txt, "field 'femaleTxt'", TextView.class);
        target.loginAgreementService = Utils.findRequiredViewAsType(source, R.id.login_agreement_service, "field 'loginAgreementService'", TextView.class);
        target.loginPrivacy = Utils.findRequiredViewAsType(source, R.id.login_privacy, "field 'loginPrivacy'", CheckBox.class);
        target.loginPrivacyLl = Utils.findRequiredViewAsType(source, R.id.login_privacy_ll, "field 'loginPrivacyLl'", LinearLayout.class);
        target.loginUserPrivacy = Utils.findRequiredViewAsType(source, R.id.login_user_privacy, "field 'loginUserPrivacy'", TextView.class);
        target.registerNicknameRefresh = Utils.findRequiredViewAsType(source, R.id.register_nickname_refresh, "field 'registerNicknameRefresh'", ImageView.class);
        target.registerNickname = Utils.findRequiredViewAsType(source, R.id.register_nickname, "field 'registerNickname'", EditText.class);
        target.registerHeadHint = Utils.findRequiredViewAsType(source, R.id.register_head_hint, "field 'registerHeadHint'", TextView.class);
        // The two radio buttons are bound but get no listener; gender taps arrive through the male
        // and female layouts.
        target.registerFemale = Utils.findRequiredViewAsType(source, R.id.register_female, "field 'registerFemale'", RadioButton.class);
        target.registerMale = Utils.findRequiredViewAsType(source, R.id.register_male, "field 'registerMale'", RadioButton.class);
        target.registerBirthday = Utils.findRequiredViewAsType(source, R.id.register_birthday, "field 'registerBirthday'", TextView.class);
        target.male = Utils.findRequiredViewAsType(source, R.id.male, "field 'male'", RelativeLayout.class);
        target.female = Utils.findRequiredViewAsType(source, R.id.female, "field 'female'", RelativeLayout.class);
        target.registerConfirm = Utils.findRequiredViewAsType(source, R.id.register_confirm, "field 'registerConfirm'", Button.class);
        target.phoneTV = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTV'", TextView.class);
        target.registerHead = Utils.findRequiredViewAsType(source, R.id.register_head, "field 'registerHead'", CircleImageView.class);
        // These ids are looked up again without a type; each one also backs a field above, and the
        // description names onClick for the error message.
        clickViews = new View[]{
                Utils.findRequiredView(source, R.id.register_nickname_refresh, "method 'onClick'"),
                Utils.findRequiredView(source, R.id.register_birthday, "method 'onClick'"),
                Utils.findRequiredView(source, R.id.female, "method 'onClick'"),
                Utils.findRequiredView(source, R.id.male, "method 'onClick'"),
                Utils.findRequiredView(source, R.id.register_head, "method 'onClick'"),
                Utils.findRequiredView(source, R.id.register_confirm, "method 'onClick'"),
                Utils.findRequiredView(source, R.id.login_user_privacy, "method 'onClick'"),
                Utils.findRequiredView(source, R.id.login_agreement_service, "method 'onClick'")};
        for (View view : clickViews) {
            view.setOnClickListener(click);
        }
    }

    @Override
    public void unbind() {
        V2RegisterOnekeyActivity target = this.target;
        // Guards against a second unbind; target is null after the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that any later call fails at the check above.
        this.target = null;

        target.register_phone = null;
        target.maleCb = null;
        target.maleHead = null;
        target.maleTxt = null;
        target.femaleCb = null;
        target.femaleHead = null;
        target.femaleTxt = null;
        target.loginAgreementService = null;
        target.loginPrivacy = null;
        target.loginPrivacyLl = null;
        target.loginUserPrivacy = null;
        target.registerNicknameRefresh = null;
        target.registerNickname = null;
        target.registerHeadHint = null;
        target.registerFemale = null;
        target.registerMale = null;
        target.registerBirthday = null;
        target.male = null;
        target.female = null;
        target.registerConfirm = null;
        target.phoneTV = null;
        target.registerHead = null;

        // Detaching the listeners breaks the link from these views back to the activity through
        // the shared listener.
        for (View view : clickViews) {
            view.setOnClickListener(null);
        }
        // Dropping the array releases the views themselves.
        clickViews = null;
    }
}
