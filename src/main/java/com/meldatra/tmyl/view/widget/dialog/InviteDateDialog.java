/*
 * Date-invitation dialog built as a plain BodyDialog. It takes a context and theme in the
 * constructor and a popup message through setMessage.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.content.Context;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.message.content.GuestInviteDatePopupMessage;

/**
 * Date invitation.
 */
public class InviteDateDialog extends BodyDialog {

    private GuestInviteDatePopupMessage message;

    /**
     * Passes the context and theme resource straight to BodyDialog.
     */
    public InviteDateDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public void setMessage(GuestInviteDatePopupMessage message) {
        this.message = message;
    }

    @Override
    protected void bind(DialogBody b) {
        b.title(R.string.dialog_invite_date);
        // One close button with no click listener of its own.
        b.confirm(R.string.dialog_btn_close, null);
    }
}
