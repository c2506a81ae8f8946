/*
 * Shows the wish-list title with the room id from setData as text, and a close button; roomUid is
 * stored but not displayed.
 */
package com.meldatra.tmyl.view.widget.dialog;

import com.meldatra.tmyl.R;

/**
 * Wish list.
 */
public class AnchorWishListDialog extends BodyDialogFragment {

    private String roomId;
    private String roomUid;

    public void setData(String roomId, String roomUid) {
        this.roomId = roomId;
        this.roomUid = roomUid;
    }

    @Override
    protected void bind(DialogBody b) {
        b.title(R.string.dialog_anchor_wish_list).text(roomId);
        b.confirm(R.string.dialog_btn_close, null);
    }
}
