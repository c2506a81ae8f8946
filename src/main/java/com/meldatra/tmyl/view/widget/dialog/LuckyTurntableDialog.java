/*
 * Shows the stored room id under the title, with a close button.
 */
package com.meldatra.tmyl.view.widget.dialog;

import com.meldatra.tmyl.R;

/**
 * Lucky turntable.
 */
public class LuckyTurntableDialog extends BodyDialogFragment {

    private String roomId;

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    @Override
    protected void bind(DialogBody b) {
        // roomId is shown raw; null stays null.
        b.title(R.string.dialog_lucky_turntable).text(roomId);
        b.confirm(R.string.dialog_btn_close, null);
    }
}
