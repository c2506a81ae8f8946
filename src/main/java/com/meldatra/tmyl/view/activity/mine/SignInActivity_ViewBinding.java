/*
 * Connects the sign-in screen's views to a SignInActivity. The constructor looks up each required
 * view by id under the given root and stores it in the activity's fields. The invite button and
 * the check-in area also get click listeners, and both forward to onViewClicked. unbind undoes
 * this by clearing the fields and detaching the listeners. It may run only once per binding.
 */
package com.meldatra.tmyl.view.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;

public class SignInActivity_ViewBinding implements Unbinder {
    /**
     * A null target marks the bindings as already cleared, which is what unbind checks for.
     */
    private SignInActivity target;
    /**
     * Kept only so that unbind can remove the click listener it set.
     */
    private View signinInviteView;
    private View signinCheckinClickView;

    public SignInActivity_ViewBinding(final SignInActivity signInActivity, View view) {
        this.target = signInActivity;
        signInActivity.signinStatus = Utils.findRequiredViewAsType(view, R.id.signin_status, "field 'signinStatus'", TextView.class);
        signInActivity.signinDay = Utils.findRequiredViewAsType(view, R.id.signin_day, "field 'signinDay'", TextView.class);
        signInActivity.signinRecyclerview = Utils.findRequiredViewAsType(view, R.id.signin_recyclerview, "field 'signinRecyclerview'", RecyclerView.class);
        // Throws if the layout has no view with this id. The description string names the field
        // and method in that error.
        View inviteView = Utils.findRequiredView(view, R.id.signin_invite, "field 'signinInvite' and method 'onViewClicked'");
        signInActivity.signinInvite = Utils.castView(inviteView, R.id.signin_invite, "field 'signinInvite'", Button.class);
        this.signinInviteView = inviteView;
        // The debouncing listener filters rapid repeat clicks before doClick forwards the tap to
        // the activity.
        inviteView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                signInActivity.onViewClicked(v);
            }
        });
        signInActivity.signinCheckin = Utils.findRequiredViewAsType(view, R.id.signin_checkin, "field 'signinCheckin'", TextView.class);
        signInActivity.signinDayTv = Utils.findRequiredViewAsType(view, R.id.signin_day_tv, "field 'signinDayTv'", TextView.class);
        View checkinClickView = Utils.findRequiredView(view, R.id.signin_checkin_click, "field 'signinCheckinClick' and method 'onViewClicked'");
        signInActivity.signinCheckinClick = Utils.castView(checkinClickView, R.id.signin_checkin_click, "field 'signinCheckinClick'", RelativeLayout.class);
        this.signinCheckinClickView = checkinClickView;
        checkinClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                signInActivity.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        SignInActivity signInActivity = this.target;
        // A second call to unbind fails here instead of silently running again.
        if (signInActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        signInActivity.signinStatus = null;
        signInActivity.signinDay = null;
        signInActivity.signinRecyclerview = null;
        signInActivity.signinInvite = null;
        signInActivity.signinCheckin = null;
        signInActivity.signinDayTv = null;
        signInActivity.signinCheckinClick = null;
        // Detaching the listener drops the anonymous listener's reference to the activity, so the
        // view no longer holds the screen after unbind.
        this.signinInviteView.setOnClickListener(null);
        this.signinInviteView = null;
        this.signinCheckinClickView.setOnClickListener(null);
        this.signinCheckinClickView = null;
    }
}
