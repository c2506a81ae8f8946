/*
 * Mute-confirmation dialog with cancel and confirm buttons given null labels; only confirm calls
 * the listener from setListener, and only when one is set.
 */
package com.meldatra.tmyl.view.widget.dialog;

import com.meldatra.tmyl.R;

/**
 * Mute this user?.
 */
public class ShutupDialog extends BodyDialogFragment {

    public interface Listener {
        void onConfirm();
    }

    private Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    protected void bind(DialogBody b) {
        b.title(R.string.dialog_shutup);
        b.cancel((CharSequence) null, null);
        b.confirm((CharSequence) null, v -> {
            if (listener != null) {
                listener.onConfirm();
            }
        });
    }
}
