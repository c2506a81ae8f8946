/*
 * Quick-greeting dialog with a text input. A confirm click sends the typed text to the listener.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.widget.EditText;

import com.meldatra.tmyl.R;

/**
 * Quick greeting.
 */
public class ImQuickGreetDialog extends BodyDialogFragment {

    public interface Listener {
        void onGreet(String text);
    }

    private Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    protected void bind(DialogBody b) {
        // The input is created once per bind, and the confirm lambda captures that EditText
        // instance.
        EditText input = b.input(R.string.dialog_hint_text);
        b.title(R.string.dialog_im_quick_greet);
        b.cancel((CharSequence) null, null);
        b.confirm((CharSequence) null, v -> {
            if (listener != null) {
                // The text is read at click time and not trimmed. An empty field passes "" and
                // whitespace passes through unchanged.
                listener.onGreet(input.getText().toString());
            }
        });
    }
}
