/*
 * Confirms account cancellation by showing the phone number and handing a confirm tap to the
 * caller's listener, while cancel only closes the dialog.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.content.Context;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.RealPersonVerResponse;

/**
 * Verify before cancelling the account.
 */
public class AuthCancellationDialog extends BodyDialog {

    public interface Listener {
        void onConfirm();
    }

    private String phone;
    private RealPersonVerResponse verResponse;
    private Listener listener;

    public AuthCancellationDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Call before the dialog is first shown, since bind reads these fields once in onCreate.
     */
    public void setData(String phone, RealPersonVerResponse verResponse, Listener listener) {
        this.phone = phone;
        this.verResponse = verResponse;
        this.listener = listener;
    }

    @Override
    protected void bind(DialogBody b) {
        b.title(R.string.dialog_auth_cancellation).text(phone);
        b.cancel((CharSequence) null, null);
        // A null text gives the default confirm label, and the dialog closes before the listener
        // runs.
        b.confirm((CharSequence) null, v -> {
            if (listener != null) {
                listener.onConfirm();
            }
        });
    }
}
