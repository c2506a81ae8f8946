/*
 * Shows the wish-gift list title with the room id as text. On confirm it calls onAdded on the
 * AddMyWishGifDialog.Listener given to setData, if one was set. setData should be called before
 * the body is bound.
 */
package com.meldatra.tmyl.view.widget.dialog;

import com.meldatra.tmyl.R;

/**
 * Choose wish gifts.
 */
public class AddMyWishGifListDialog extends BodyDialogFragment {

    private String roomId;
    private AddMyWishGifDialog.Listener listener;

    public void setData(String roomId, AddMyWishGifDialog.Listener listener) {
        this.roomId = roomId;
        this.listener = listener;
    }

    @Override
    protected void bind(DialogBody b) {
        b.title(R.string.dialog_add_my_wish_gif_list).text(roomId);
        b.cancel((CharSequence) null, null);
        b.confirm((CharSequence) null, v -> {
            if (listener != null) {
                listener.onAdded();
            }
        });
    }
}
