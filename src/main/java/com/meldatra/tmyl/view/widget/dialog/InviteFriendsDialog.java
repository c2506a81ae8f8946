/*
 * Shows the invite scene's enum name under the title, with a close button.
 */
package com.meldatra.tmyl.view.widget.dialog;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.InviteScenes;

/**
 * Invite friends.
 */
public class InviteFriendsDialog extends BodyDialogFragment {

    private InviteScenes inviteScenes;

    public void setInviteScenes(InviteScenes inviteScenes) {
        this.inviteScenes = inviteScenes;
    }

    @Override
    protected void bind(DialogBody b) {
        // A null scene gives null text; otherwise the constant name is shown as declared.
        b.title(R.string.dialog_invite_friends).text(inviteScenes == null ? null : inviteScenes.name());
        b.confirm(R.string.dialog_btn_close, null);
    }
}
