/*
 * Rose-ranking dialog with the user id as text under its title and a close button; the room id and
 * room uid are kept on the fragment.
 */
package com.meldatra.tmyl.view.widget.dialog;

import com.meldatra.tmyl.R;

/**
 * Rose ranking.
 */
public class RoseRankDialog extends BodyDialogFragment {

    private String userId;
    private String roomId;
    private String roomUid;

    public void setData(String userId, String roomId, String roomUid) {
        this.userId = userId;
        this.roomId = roomId;
        this.roomUid = roomUid;
    }

    @Override
    protected void bind(DialogBody b) {
        b.title(R.string.dialog_rose_rank).text(userId);
        b.confirm(R.string.dialog_btn_close, null);
    }
}
