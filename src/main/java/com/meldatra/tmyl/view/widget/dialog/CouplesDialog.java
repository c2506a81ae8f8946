/*
 * Shows the couples title with a user id as text and a close button.
 */
package com.meldatra.tmyl.view.widget.dialog;

import com.meldatra.tmyl.R;

/**
 * Couples.
 */
public class CouplesDialog extends BodyDialogFragment {

    private String roomId;
    private String roomUid;
    private String userId;

    /**
     * Call before the view is made, since bind reads userId then.
     */
    public void setData(String roomId, String roomUid, String userId) {
        this.roomId = roomId;
        this.roomUid = roomUid;
        this.userId = userId;
    }

    @Override
    protected void bind(DialogBody b) {
        b.title(R.string.dialog_couples).text(userId);
        b.confirm(R.string.dialog_btn_close, null);
    }
}
