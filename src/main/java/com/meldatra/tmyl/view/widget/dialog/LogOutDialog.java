/*
 * Confirm dialog for cancelling the account. It shows the phone number from setData and sends a
 * confirm click to the listener.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.content.Context;

import com.meldatra.tmyl.R;

/**
 * Cancel this account?.
 */
public class LogOutDialog extends BodyDialog {

    public interface Listener {
        void onConfirm();
    }

    private Listener listener;
    private String phone;

    public LogOutDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * The listener comes first, then the phone. Both are read later by bind or by the click.
     */
    public void setData(Listener listener, String phone) {
        this.listener = listener;
        this.phone = phone;
    }

    @Override
    protected void bind(DialogBody b) {
        // A null phone shows null text.
        b.title(R.string.dialog_log_out).text(phone);
        b.cancel((CharSequence) null, null);
        // The listener is checked when clicked; without one, confirm does nothing here.
        b.confirm((CharSequence) null, v -> {
            if (listener != null) {
                listener.onConfirm();
            }
        });
    }
}
