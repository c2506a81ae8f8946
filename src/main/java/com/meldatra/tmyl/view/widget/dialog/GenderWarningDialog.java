/*
 * Warning dialog with a title, cancel and confirm. Only a confirm click reaches the listener given
 * by setListener.
 */
package com.meldatra.tmyl.view.widget.dialog;

import com.meldatra.tmyl.R;

/**
 * The gender cannot be changed later.
 */
public class GenderWarningDialog extends BodyDialogFragment {

    public interface Listener {
        void onConfirm();
    }

    private Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    protected void bind(DialogBody b) {
        b.title(R.string.dialog_gender_warning);
        b.cancel((CharSequence) null, null);
        // A null listener, such as when setListener was never called, turns the click into a no-op
        // here.
        b.confirm((CharSequence) null, v -> {
            if (listener != null) {
                listener.onConfirm();
            }
        });
    }
}
