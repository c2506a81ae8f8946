/*
 * Asks the user to verify before changing their phone number and passes a confirm tap to the
 * listener given at construction, while cancel only closes the dialog.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.content.Context;

import com.meldatra.tmyl.R;

/**
 * Verify to change the mobile number.
 */
public class AuthUpdatePhoneDialog extends BodyDialog {

    public interface Listener {
        void onConfirm();
    }

    private Listener listener;

    public AuthUpdatePhoneDialog(Context context, int themeResId, Listener listener) {
        super(context, themeResId);
        this.listener = listener;
    }

    @Override
    protected void bind(DialogBody b) {
        b.title(R.string.dialog_auth_update_phone);
        b.cancel((CharSequence) null, null);
        // The dialog is dismissed first, then the listener is called if it is not null.
        b.confirm((CharSequence) null, v -> {
            if (listener != null) {
                listener.onConfirm();
            }
        });
    }
}
