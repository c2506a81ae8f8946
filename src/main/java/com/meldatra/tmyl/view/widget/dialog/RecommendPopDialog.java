/*
 * Greeting dialog with the text from setData under a title, and cancel and confirm buttons given
 * null labels; only confirm reports to the listener.
 */
package com.meldatra.tmyl.view.widget.dialog;

import com.meldatra.tmyl.R;

/**
 * Say hello.
 */
public class RecommendPopDialog extends BodyDialogFragment {

    public interface Listener {
        void onConfirm();
    }

    private String hello;
    private Listener listener;

    public void setData(String hello, Listener listener) {
        this.hello = hello;
        this.listener = listener;
    }

    @Override
    protected void bind(DialogBody b) {
        b.title(R.string.dialog_recommend_pop).text(hello);
        // The cast selects the CharSequence overload of cancel for the null label.
        b.cancel((CharSequence) null, null);
        b.confirm((CharSequence) null, v -> {
            // The listener is optional, so without one confirm adds no action.
            if (listener != null) {
                listener.onConfirm();
            }
        });
    }
}
