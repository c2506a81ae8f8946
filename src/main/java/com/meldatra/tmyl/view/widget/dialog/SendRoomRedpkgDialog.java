/*
 * Fragment dialog whose body is only the send-room-red-packet title and a close button.
 */
package com.meldatra.tmyl.view.widget.dialog;

import com.meldatra.tmyl.R;

/**
 * Send a red packet.
 */
public class SendRoomRedpkgDialog extends BodyDialogFragment {

    @Override
    protected void bind(DialogBody b) {
        b.title(R.string.dialog_send_room_redpkg);
        b.confirm(R.string.dialog_btn_close, null);
    }
}
