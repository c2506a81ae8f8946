/*
 * Mute-result dialog with the mute value from setData as body text and a single confirm button
 * that calls the listener if one is set.
 */
package com.meldatra.tmyl.view.widget.dialog;

import com.meldatra.tmyl.R;

/**
 * Mute.
 */
public class ShutupOKDialog extends BodyDialogFragment {

    public interface Listener {
        void onConfirm();
    }

    private Listener listener;
    private int mute;

    public void setData(Listener listener, int mute) {
        this.listener = listener;
        this.mute = mute;
    }

    @Override
    protected void bind(DialogBody b) {
        // The int is shown in decimal digits, so a mute of 0 appears as 0.
        b.title(R.string.dialog_shutup_o_k).text(String.valueOf(mute));
        b.confirm((CharSequence) null, v -> {
            if (listener != null) {
                listener.onConfirm();
            }
        });
    }
}
