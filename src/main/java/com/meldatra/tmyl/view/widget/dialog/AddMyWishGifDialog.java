/*
 * Shows the add-wish-gift title with the room id as its text. On confirm it calls onChanged on the
 * MyWishGifDialog listener passed to setData, and does nothing when that listener is null. The
 * nested Listener interface here is the type that AddMyWishGifListDialog reports to.
 */
package com.meldatra.tmyl.view.widget.dialog;

import com.meldatra.tmyl.R;

/**
 * Add a wish gift.
 */
public class AddMyWishGifDialog extends BodyDialogFragment {

    public interface Listener {
        void onAdded();
    }

    private String roomId;
    private int index;
    private MyWishGifDialog.Listener listener;

    public void setData(String roomId, int index, MyWishGifDialog.Listener listener) {
        this.roomId = roomId;
        this.index = index;
        this.listener = listener;
    }

    @Override
    protected void bind(DialogBody b) {
        b.title(R.string.dialog_add_my_wish_gif).text(roomId);
        b.cancel((CharSequence) null, null);
        b.confirm((CharSequence) null, v -> {
            if (listener != null) {
                listener.onChanged();
            }
        });
    }
}
