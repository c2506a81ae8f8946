/*
 * Shows the wish-complete title with the userId from setData as its only text, and a close button.
 * The room ids, the wish info and the seat id are stored but not displayed.
 */
package com.meldatra.tmyl.view.widget.dialog;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.other.WishInfo;

/**
 * Wish fulfilled.
 */
public class AnchorWishCompleteDialog extends BodyDialogFragment {

    private String roomId;
    private String roomUid;
    private WishInfo data;
    private String seatId;
    private String userId;

    public void setData(String roomId, String roomUid, WishInfo data, String seatId, String userId) {
        this.roomId = roomId;
        this.roomUid = roomUid;
        this.data = data;
        this.seatId = seatId;
        this.userId = userId;
    }

    @Override
    protected void bind(DialogBody b) {
        b.title(R.string.dialog_anchor_wish_complete).text(userId);
        b.confirm(R.string.dialog_btn_close, null);
    }
}
