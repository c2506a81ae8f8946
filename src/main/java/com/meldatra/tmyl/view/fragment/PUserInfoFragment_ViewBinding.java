/*
 * Connects PUserInfoFragment's @BindView fields and its @OnClick method to the inflated layout, in
 * the form ButterKnife uses. The constructor looks up each required view by id, casts it to the
 * field's type, and sends clicks on the copy and voice buttons to onViewClicked through
 * DebouncingOnClickListener. unbind reverses all of this: it nulls every field and removes both
 * click listeners, and it can run only once.
 */
package com.meldatra.tmyl.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.liangfeizc.flowlayout.FlowLayout;
import com.meldatra.tmyl.R;

public class PUserInfoFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind; a null value afterwards marks the binding as cleared.
     */
    private PUserInfoFragment target;

    /**
     * The two clickable views are kept so that unbind can remove their listeners.
     */
    private View copyView;
    private View voicePlayBtnView;

    public PUserInfoFragment_ViewBinding(final PUserInfoFragment target, View source) {
        this.target = target;

        View view;
        // A required view missing from the layout makes the lookup fail with an error that names
        // the field.
        target.puserinfoHeartsound = Utils.findRequiredViewAsType(source, R.id.puserinfo_heartsound, "field 'puserinfoHeartsound'", TextView.class);
        target.puserinfoUserId = Utils.findRequiredViewAsType(source, R.id.puserinfo_userId, "field 'puserinfoUserId'", TextView.class);
        // The copy view is looked up once and then cast, because the same instance fills the field
        // and gets the click listener. The description string names both uses for error messages.
        view = Utils.findRequiredView(source, R.id.puserinfo_copy, "field 'puserinfoCopy' and method 'onViewClicked'");
        target.puserinfoCopy = Utils.castView(view, R.id.puserinfo_copy, "field 'puserinfoCopy'", TextView.class);
        copyView = view;
        // DebouncingOnClickListener calls doClick, which passes the clicked view to the fragment's
        // onViewClicked; the switch on the view id there picks the action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.puserinfoAge = Utils.findRequiredViewAsType(source, R.id.puserinfo_age, "field 'puserinfoAge'", TextView.class);
        target.puserinfoMarriage = Utils.findRequiredViewAsType(source, R.id.puserinfo_marriage, "field 'puserinfoMarriage'", TextView.class);
        target.chooselableLable = Utils.findRequiredViewAsType(source, R.id.chooselable_lable, "field 'chooselableLable'", FlowLayout.class);
        target.personhomeLableEmpty = Utils.findRequiredViewAsType(source, R.id.personhome_lable_empty, "field 'personhomeLableEmpty'", TextView.class);
        target.onekeymatchAnim = Utils.findRequiredViewAsType(source, R.id.onekeymatch_anim, "field 'onekeymatchAnim'", LottieAnimationView.class);
        view = Utils.findRequiredView(source, R.id.voice_play_btn, "field 'voicePlayBtn' and method 'onViewClicked'");
        target.voicePlayBtn = Utils.castView(view, R.id.voice_play_btn, "field 'voicePlayBtn'", ImageView.class);
        voicePlayBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.voicePlay = Utils.findRequiredViewAsType(source, R.id.voice_play, "field 'voicePlay'", ImageView.class);
        target.voiceLinear = Utils.findRequiredViewAsType(source, R.id.voice_linear, "field 'voiceLinear'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        PUserInfoFragment target = this.target;
        // A second unbind throws because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.puserinfoHeartsound = null;
        target.puserinfoUserId = null;
        target.puserinfoCopy = null;
        target.puserinfoAge = null;
        target.puserinfoMarriage = null;
        target.chooselableLable = null;
        target.personhomeLableEmpty = null;
        target.onekeymatchAnim = null;
        target.voicePlayBtn = null;
        target.voicePlay = null;
        target.voiceLinear = null;

        // Removing the listeners drops the anonymous classes' reference to the fragment, which
        // they hold through the captured target.
        copyView.setOnClickListener(null);
        copyView = null;
        voicePlayBtnView.setOnClickListener(null);
        voicePlayBtnView = null;
    }
}
