/*
 * Invite-a-friend dialog: a title and a close button.
 */
package com.meldatra.tmyl.view.widget.dialog;

import com.meldatra.tmyl.R;

/**
 * Invite a friend.
 */
public class InviteFriendDialog extends BodyDialogFragment {

    @Override
    protected void bind(DialogBody b) {
        b.title(R.string.dialog_invite_friend);
        b.confirm(R.string.dialog_btn_close, null);
    }
}
