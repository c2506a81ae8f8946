/*
 * Private-room invitation dialog whose body is only its title and a close button; the invite popup
 * message comes in through setMessage and is kept on the fragment.
 */
package com.meldatra.tmyl.view.widget.dialog;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.message.content.RoomInvitePopupMessage;

/**
 * Private room invitation.
 */
public class RoomInvitePrivateDialog extends BodyDialogFragment {

    private RoomInvitePopupMessage message;

    public void setMessage(RoomInvitePopupMessage message) {
        this.message = message;
    }

    @Override
    protected void bind(DialogBody b) {
        b.title(R.string.dialog_room_invite_private);
        b.confirm(R.string.dialog_btn_close, null);
    }
}
