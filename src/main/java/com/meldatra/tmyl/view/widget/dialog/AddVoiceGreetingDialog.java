package com.meldatra.tmyl.view.widget.dialog;

import android.content.Context;

import com.meldatra.tmyl.R;

/**
 * Add a voice greeting.
 */
public class AddVoiceGreetingDialog extends BodyDialog {

    public interface Listener {
        void onConfirm();
    }

    private Listener listener;

    public AddVoiceGreetingDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    protected void bind(DialogBody b) {
        b.title(R.string.dialog_add_voice_greeting);
        b.cancel((CharSequence) null, null);
        b.confirm((CharSequence) null, v -> {
            if (listener != null) {
                listener.onConfirm();
            }
        });
    }
}
