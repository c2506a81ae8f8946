/*
 * Offers camera or album as two choice rows and calls the matching listener method, while cancel
 * just closes the dialog.
 */
package com.meldatra.tmyl.view.widget.dialog;

import com.meldatra.tmyl.R;

/**
 * Choose a picture.
 */
public class ChooseAlbumDialog extends BodyDialogFragment {

    public interface Listener {
        void onCamera();
        void onAlbum();
    }

    private Listener listener;

    /**
     * The click lambdas read this field when tapped, so it may be set even after the view exists.
     */
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    protected void bind(DialogBody b) {
        b.title(R.string.dialog_choose_album);
        // Choices dismiss the dialog first, and with a null listener a tap only closes it.
        b.choice(getString(R.string.dialog_btn_camera), v -> {
            if (listener != null) {
                listener.onCamera();
            }
        });
        b.choice(getString(R.string.dialog_btn_album), v -> {
            if (listener != null) {
                listener.onAlbum();
            }
        });
        b.cancel((CharSequence) null, null);
    }
}
