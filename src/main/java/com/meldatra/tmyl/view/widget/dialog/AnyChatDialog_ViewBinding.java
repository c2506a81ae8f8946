/*
 * Connects an AnyChatDialog to its layout. The constructor finds each required view in the source
 * view by id, casts it and assigns it to the dialog's fields, and it routes close-button clicks to
 * onViewClicked. unbind clears those fields and the listener and may run only once.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.comm.lib.view.widgets.CircleProgressView;
import com.meldatra.tmyl.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AnyChatDialog_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which also marks that this binding has been released.
     */
    private AnyChatDialog target;

    /**
     * Kept so that unbind can remove the click listener from the close button.
     */
    private View closeView;

    public AnyChatDialog_ViewBinding(AnyChatDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
        // quoted text names the field in that error.
        target.dialogAnychatPb = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.dialog_anychat_pb, "field 'dialogAnychatPb'", CircleProgressView.class);
        target.dialogAnychatCount = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.dialog_anychat_count, "field 'dialogAnychatCount'", TextView.class);
        target.dialogAnychatImg = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.dialog_anychat_img, "field 'dialogAnychatImg'", ImageView.class);
        target.dialogAnychatHead1 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.dialog_anychat_head1, "field 'dialogAnychatHead1'", CircleImageView.class);
        target.dialogAnychatHead1Ll = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.dialog_anychat_head1_ll, "field 'dialogAnychatHead1Ll'", LinearLayout.class);
        target.dialogAnychatHead2 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.dialog_anychat_head2, "field 'dialogAnychatHead2'", CircleImageView.class);
        target.dialogAnychatHead2Ll = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.dialog_anychat_head2_ll, "field 'dialogAnychatHead2Ll'", LinearLayout.class);
        target.dialogAnychatHead3 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.dialog_anychat_head3, "field 'dialogAnychatHead3'", CircleImageView.class);
        target.dialogAnychatHead3Ll = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.dialog_anychat_head3_ll, "field 'dialogAnychatHead3Ll'", LinearLayout.class);
        View view;
        // The view is found first and cast afterwards because the same view fills the field and
        // takes the listener.
        view = butterknife.internal.Utils.findRequiredView(source, R.id.dialog_anychat_close, "field 'dialogAnychatClose' and method 'onViewClicked'");
        target.dialogAnychatClose = butterknife.internal.Utils.castView(view, R.id.dialog_anychat_close, "field 'dialogAnychatClose'", ImageView.class);
        closeView = view;
        // DebouncingOnClickListener drops extra clicks that arrive before the next frame; the
        // dialog's own interval check runs after it.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        AnyChatDialog target = this.target;
        // A second unbind throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dialogAnychatPb = null;
        target.dialogAnychatCount = null;
        target.dialogAnychatImg = null;
        target.dialogAnychatHead1 = null;
        target.dialogAnychatHead1Ll = null;
        target.dialogAnychatHead2 = null;
        target.dialogAnychatHead2Ll = null;
        target.dialogAnychatHead3 = null;
        target.dialogAnychatHead3Ll = null;
        target.dialogAnychatClose = null;

        // Removing the listener drops the anonymous listener's reference to the dialog.
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
