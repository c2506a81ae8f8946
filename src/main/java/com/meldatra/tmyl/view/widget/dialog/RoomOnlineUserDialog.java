/*
 * Online-user dialog with the room id as text under its title and a close button; of the setData
 * values, only the room id reaches the body.
 */
package com.meldatra.tmyl.view.widget.dialog;

import com.meldatra.tmyl.R;

/**
 * Online users.
 */
public class RoomOnlineUserDialog extends BodyDialogFragment {

    private String roomId;
    private int tabType;

    public void setData(String roomId, int tabType) {
        this.roomId = roomId;
        this.tabType = tabType;
    }

    @Override
    protected void bind(DialogBody b) {
        b.title(R.string.dialog_room_online_user).text(roomId);
        b.confirm(R.string.dialog_btn_close, null);
    }
}
