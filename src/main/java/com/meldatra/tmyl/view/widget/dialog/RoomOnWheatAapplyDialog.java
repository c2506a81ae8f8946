/*
 * Lists one body line per mic entry under the mic-application title, then adds a close button.
 */
package com.meldatra.tmyl.view.widget.dialog;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.other.MicVO;

import java.util.List;

/**
 * Mic applications.
 */
public class RoomOnWheatAapplyDialog extends BodyDialogFragment {

    private String roomId;
    private List<MicVO> micList;

    public void setData(String roomId, List<MicVO> micList) {
        this.roomId = roomId;
        this.micList = micList;
    }

    @Override
    protected void bind(DialogBody b) {
        b.title(R.string.dialog_room_on_wheat_aapply);
        // A null list adds no lines.
        if (micList != null) {
            for (MicVO mic : micList) {
                // An entry with no user still adds a line, with null text, so the line count
                // matches the list size.
                b.line(mic.getUser() == null ? null : mic.getUser().getId());
            }
        }
        b.confirm(R.string.dialog_btn_close, null);
    }
}
