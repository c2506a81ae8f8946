/*
 * Permission prompt whose two buttons both report to the listener: cancel calls onCancel and
 * confirm calls onConfirm.
 */
package com.meldatra.tmyl.view.widget.dialog;

import com.meldatra.tmyl.R;

/**
 * The app needs these permissions.
 */
public class PermissionHomeDialog extends BodyDialogFragment {

    public interface Listener {
        void onConfirm();
        void onCancel();
    }

    private Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    protected void bind(DialogBody b) {
        b.title(R.string.dialog_permission_home);
        // This cancel button has its own callback, so a caller can react to a refusal as well as
        // to consent.
        b.cancel((CharSequence) null, v -> {
            if (listener != null) {
                listener.onCancel();
            }
        });
        // Both lambdas check the listener at click time; a null listener makes either button do
        // nothing here.
        b.confirm((CharSequence) null, v -> {
            if (listener != null) {
                listener.onConfirm();
            }
        });
    }
}
