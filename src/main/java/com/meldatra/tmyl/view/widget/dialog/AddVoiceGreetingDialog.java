package com.meldatra.tmyl.view.widget.dialog;

import android.content.Context;

import com.meldatra.tmyl.R;

/**
 * Add a voice greeting: shown while it is recorded; confirm keeps the recording, cancel or back
 * drops it.
 */
public class AddVoiceGreetingDialog extends BodyDialog {

    public interface Listener {
        void onClose(boolean keep);
    }

    private Listener listener;

    public AddVoiceGreetingDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Must be set before the dialog is shown: every close path calls it without a null check.
     */
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    protected void bind(DialogBody b) {
        b.title(R.string.dialog_add_voice_greeting);
        // Back or touching outside counts as cancel and drops the recording.
        setOnCancelListener(d -> listener.onClose(false));
        b.cancel((CharSequence) null, v -> listener.onClose(false));
        b.confirm((CharSequence) null, v -> listener.onClose(true));
    }
}
