/*
 * Shows the room notice title in a dialog whose single button only closes it.
 */
package com.meldatra.tmyl.view.widget.dialog;

import com.meldatra.tmyl.R;

/**
 * Room notice.
 */
public class EditRoomNoticeDialog extends BodyDialogFragment {

    @Override
    protected void bind(DialogBody b) {
        b.title(R.string.dialog_edit_room_notice);
        b.confirm(R.string.dialog_btn_close, null);
    }
}
