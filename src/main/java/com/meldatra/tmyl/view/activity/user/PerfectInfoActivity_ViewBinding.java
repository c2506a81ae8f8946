/*
 * Binds PerfectInfoActivity's seven view fields from the inflated layout. Taps on the head,
 * birthday, place, sex and confirm views are routed to the activity's single onViewClicked
 * handler. The five clickable views are kept in fields so unbind can detach their listeners before
 * clearing every reference. A second unbind throws.
 */
package com.meldatra.tmyl.view.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PerfectInfoActivity_ViewBinding implements Unbinder {
    private PerfectInfoActivity activity;
    /**
     * These fields are kept so unbind can remove the listeners that the constructor installed.
     */
    private View headClickView;
    private View birthdayClickView;
    private View placeClickView;
    private View sexClickView;
    private View confirmClickView;

    public PerfectInfoActivity_ViewBinding(final PerfectInfoActivity activity, View view) {
        this.activity = activity;
        // Clickable views are first looked up as plain Views, because the same object is both cast
        // into the activity field and given a listener.
        final View headView = Utils.findRequiredView(view, R.id.perfectinfo_head, "field 'perfectinfoHead' and method 'onViewClicked'");
        activity.perfectinfoHead = Utils.castView(headView, R.id.perfectinfo_head, "field 'perfectinfoHead'", CircleImageView.class);
        headClickView = headView;
        // Each anonymous listener captures the final activity parameter and forwards the tapped
        // view, so onViewClicked's switch on the view id selects the action.
        headView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClicked(view);
            }
        });
        // The add icon and the nickname input are bound by type only and get no click handling.
        activity.perfectinfoHeadAdd = Utils.findRequiredViewAsType(view, R.id.perfectinfo_head_add, "field 'perfectinfoHeadAdd'", ImageView.class);
        activity.perfectinfoNickname = Utils.findRequiredViewAsType(view, R.id.perfectinfo_nickname, "field 'perfectinfoNickname'", EditText.class);
        final View birthdayView = Utils.findRequiredView(view, R.id.perfectinfo_birthday, "field 'perfectinfoBirthday' and method 'onViewClicked'");
        activity.perfectinfoBirthday = Utils.castView(birthdayView, R.id.perfectinfo_birthday, "field 'perfectinfoBirthday'", TextView.class);
        birthdayClickView = birthdayView;
        birthdayView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClicked(view);
            }
        });
        final View placeView = Utils.findRequiredView(view, R.id.perfectinfo_place_of_abode, "field 'perfectinfoPlaceOfAbode' and method 'onViewClicked'");
        activity.perfectinfoPlaceOfAbode = Utils.castView(placeView, R.id.perfectinfo_place_of_abode, "field 'perfectinfoPlaceOfAbode'", TextView.class);
        placeClickView = placeView;
        placeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClicked(view);
            }
        });
        final View sexView = Utils.findRequiredView(view, R.id.perfectinfo_sex, "field 'perfectinfoSex' and method 'onViewClicked'");
        activity.perfectinfoSex = Utils.castView(sexView, R.id.perfectinfo_sex, "field 'perfectinfoSex'", TextView.class);
        sexClickView = sexView;
        sexView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClicked(view);
            }
        });
        final View confirmView = Utils.findRequiredView(view, R.id.perfectinfo_confirm, "field 'perfectinfoConfirm' and method 'onViewClicked'");
        activity.perfectinfoConfirm = Utils.castView(confirmView, R.id.perfectinfo_confirm, "field 'perfectinfoConfirm'", Button.class);
        confirmClickView = confirmView;
        confirmView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
        PerfectInfoActivity activity = this.activity;
        // this.activity is null only after an earlier unbind, so this guard rejects a second call.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;
        // After this point the activity's bound view fields are null, and any activity code that
        // still touches them will see null.
        activity.perfectinfoHead = null;
        activity.perfectinfoHeadAdd = null;
        activity.perfectinfoNickname = null;
        activity.perfectinfoBirthday = null;
        activity.perfectinfoPlaceOfAbode = null;
        activity.perfectinfoSex = null;
        activity.perfectinfoConfirm = null;
        // Removing each listener breaks the path from the view back to the activity through the
        // captured reference; the field is then cleared as well.
        headClickView.setOnClickListener(null);
        headClickView = null;
        birthdayClickView.setOnClickListener(null);
        birthdayClickView = null;
        placeClickView.setOnClickListener(null);
        placeClickView = null;
        sexClickView.setOnClickListener(null);
        sexClickView = null;
        confirmClickView.setOnClickListener(null);
        confirmClickView = null;
    }
}
