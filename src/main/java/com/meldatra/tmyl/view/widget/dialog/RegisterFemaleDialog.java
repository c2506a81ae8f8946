/*
 * Confirmation dialog built on an activity and theme, with the female-registration title and
 * cancel and confirm buttons; only confirm calls the listener from setListener.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.app.Activity;

import com.meldatra.tmyl.R;

/**
 * Women confirm their profile before registering.
 */
public class RegisterFemaleDialog extends BodyDialog {

    public interface OnConfirmListener {
        void onConfirm();
    }

    private OnConfirmListener listener;

    public RegisterFemaleDialog(Activity activity, int themeResId) {
        super(activity, themeResId);
    }

    public void setListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    protected void bind(DialogBody b) {
        b.title(R.string.dialog_register_female);
        b.cancel((CharSequence) null, null);
        b.confirm((CharSequence) null, v -> {
            // The null check lets the dialog be shown before setListener is called, or without it.
            if (listener != null) {
                listener.onConfirm();
            }
        });
    }
}
