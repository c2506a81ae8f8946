/*
 * Invitation dialog with a title and a close button. setMessage stores the invite message.
 */
package com.meldatra.tmyl.view.widget.dialog;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.message.content.MiniInviteMessage;

/**
 * Invitation.
 */
public class MiniInviteDialog extends BodyDialogFragment {

    private MiniInviteMessage message;

    public void setMessage(MiniInviteMessage message) {
        this.message = message;
    }

    @Override
    protected void bind(DialogBody b) {
        b.title(R.string.dialog_mini_invite);
        // The close button has no click listener of its own.
        b.confirm(R.string.dialog_btn_close, null);
    }
}
