/*
 * Wish-gift dialog that shows the stored room id under the title, with a close button.
 */
package com.meldatra.tmyl.view.widget.dialog;

import com.meldatra.tmyl.R;

/**
 * My wish gifts.
 */
public class MyWishGifDialog extends BodyDialogFragment {

    public interface Listener {
        void onChanged();
    }

    private String roomId;

    public void setData(String roomId) {
        this.roomId = roomId;
    }

    @Override
    protected void bind(DialogBody b) {
        // roomId is shown raw; null stays null.
        b.title(R.string.dialog_my_wish_gif).text(roomId);
        b.confirm(R.string.dialog_btn_close, null);
    }
}
