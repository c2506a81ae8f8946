/*
 * Room-management dialog with a title, one line of text and a close button.
 */
package com.meldatra.tmyl.view.widget.dialog;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.RoomMode;

/**
 * Room management.
 */
public class RoomManagementDialog extends BodyDialogFragment {

    private String roomId;
    private RoomMode roomType;

    public void setData(String roomId, RoomMode roomType) {
        this.roomId = roomId;
        this.roomType = roomType;
    }

    @Override
    protected void bind(DialogBody b) {
        // The room mode's enum name is shown first; with no mode the room id is shown instead, and
        // it may itself be null.
        b.title(R.string.dialog_room_management).text(roomType == null ? roomId : roomType.name());
        b.confirm(R.string.dialog_btn_close, null);
    }
}
