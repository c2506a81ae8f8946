/*
 * Binds the MatcherRecruitDialogFragment's ten view fields by id and wires its two buttons to
 * onViewClicked. Each button gets a DebouncingOnClickListener, which filters rapid repeat taps
 * before the fragment's own time-gap check runs. unbind nulls every field, removes both listeners
 * and clears the target, so a second unbind throws.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.widget.BTextView;

public class MatcherRecruitDialogFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and that null is what makes a repeated unbind fail.
     */
    private MatcherRecruitDialogFragment target;

    /**
     * Kept so unbind can remove the click listener after the fragment's field is already null.
     */
    private View lookRightnowView;

    private View submitView;

    public MatcherRecruitDialogFragment_ViewBinding(final MatcherRecruitDialogFragment target, View source) {
        this.target = target;

        View view;
        // ButterKnife's required lookups fail with a message naming the field if the view is
        // missing or has the wrong type, so the layout must contain every id below.
        target.dialogMrTitle = Utils.findRequiredViewAsType(source, R.id.dialog_mr_title, "field 'dialogMrTitle'",
                BTextView.class);
        target.dialogMrPb = Utils.findRequiredViewAsType(source, R.id.dialog_mr_pb, "field 'dialogMrPb'", ProgressBar.class);
        target.dialogMrSecond = Utils.findRequiredViewAsType(source, R.id.dialog_mr_second, "field 'dialogMrSecond'",
                TextView.class);
        target.dialogMrSecondTv = Utils.findRequiredViewAsType(source, R.id.dialog_mr_second_tv, "field 'dialogMrSecondTv'",
                TextView.class);
        // One lookup serves both the field and the click method, as the message in the string
        // says.
        view = Utils.findRequiredView(source, R.id.dialog_mr_look_rightnow, "field 'dialogMrLookRightnow' and method " +
                "'onViewClicked'");
        target.dialogMrLookRightnow = Utils.castView(view, R.id.dialog_mr_look_rightnow, "field " +
                "'dialogMrLookRightnow'", Button.class);
        lookRightnowView = view;
        // The debouncing listener filters rapid repeat taps first; after that, the fragment's
        // applySingleClick applies its own time gap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.dialogMrStep1 = Utils.findRequiredViewAsType(source, R.id.dialog_mr_step1, "field 'dialogMrStep1'",
                LinearLayout.class);
        target.dialogMrReferrerId = Utils.findRequiredViewAsType(source, R.id.dialog_mr_referrer_id, "field " +
                        "'dialogMrReferrerId'",
                EditText.class);
        target.dialogMrMasterId = Utils.findRequiredViewAsType(source, R.id.dialog_mr_master_id, "field 'dialogMrMasterId'",
                EditText.class);
        view = Utils.findRequiredView(source, R.id.dialog_mr_submit, "field 'dialogMrSubmit' and method " +
                "'onViewClicked'");
        target.dialogMrSubmit = Utils.castView(view, R.id.dialog_mr_submit, "field 'dialogMrSubmit'",
                Button.class);
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.dialogMrStep2 = Utils.findRequiredViewAsType(source, R.id.dialog_mr_step2, "field 'dialogMrStep2'",
                LinearLayout.class);
    }

    @Override
    public void unbind() {
        // A local copy lets the fields be cleared after this.target has been set to null.
        MatcherRecruitDialogFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before any field is touched, so a repeated unbind call hits the exception above.
        this.target = null;

        target.dialogMrTitle = null;
        target.dialogMrPb = null;
        target.dialogMrSecond = null;
        target.dialogMrSecondTv = null;
        target.dialogMrLookRightnow = null;
        target.dialogMrStep1 = null;
        target.dialogMrReferrerId = null;
        target.dialogMrMasterId = null;
        target.dialogMrSubmit = null;
        target.dialogMrStep2 = null;

        // Removing the listeners releases the anonymous classes that hold the fragment through
        // target.
        lookRightnowView.setOnClickListener(null);
        lookRightnowView = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
