/*
 * Room-invitation dialog whose body is only its title and a close button; the invite popup message
 * comes in through setMessage and is kept on the fragment.
 */
package com.meldatra.tmyl.view.widget.dialog;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.message.content.RoomInvitePopupMessage;

/**
 * Room invitation.
 */
public class RoomInviteNormalDialog extends BodyDialogFragment {

    private RoomInvitePopupMessage message;

    public void setMessage(RoomInvitePopupMessage message) {
        this.message = message;
    }

    @Override
    protected void bind(DialogBody b) {
        b.title(R.string.dialog_room_invite_normal);
        b.confirm(R.string.dialog_btn_close, null);
    }
}
