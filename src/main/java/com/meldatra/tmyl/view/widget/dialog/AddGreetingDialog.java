/*
 * Asks for a greeting in an input field and, on confirm, passes the typed string to the listener
 * set through setListener.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.content.Context;
import android.widget.EditText;

import com.meldatra.tmyl.R;

/**
 * Add a greeting.
 */
public class AddGreetingDialog extends BodyDialog {

    public interface Listener {
        void onAdd(String greeting);
    }

    private Listener listener;

    public AddGreetingDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    protected void bind(DialogBody b) {
        EditText input = b.input(R.string.dialog_hint_text);
        b.title(R.string.dialog_add_greeting);
        b.cancel((CharSequence) null, null);
        b.confirm((CharSequence) null, v -> {
            if (listener != null) {
                // The text is passed as typed, without trimming or an empty check, so an empty
                // greeting also reaches the listener. With no listener set, confirm calls nothing
                // here.
                listener.onAdd(input.getText().toString());
            }
        });
    }
}
