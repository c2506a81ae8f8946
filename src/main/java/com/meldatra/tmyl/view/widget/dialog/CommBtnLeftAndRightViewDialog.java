/*
 * Wraps a caller-built view under a title, with left and right buttons in DialogBody's cancel and
 * confirm slots.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.view.View;

/**
 * Title, a view the caller built, and a left and a right button.
 */
public class CommBtnLeftAndRightViewDialog extends BodyDialogFragment {

    public interface Listener {
        void onLeftClick();
        void onRightClick();
    }

    private String title;
    private View view;
    private String leftText;
    private String rightText;
    private Listener listener;

    /**
     * bind adds the view to the dialog's list, so it must not already have a parent or addView
     * throws; a null view adds nothing.
     */
    public void setData(String title, View view, String leftText, String rightText, Listener listener) {
        this.title = title;
        this.view = view;
        this.leftText = leftText;
        this.rightText = rightText;
        this.listener = listener;
    }

    @Override
    protected void bind(DialogBody b) {
        b.title(title).view(view);
        // Each button dismisses the dialog, then calls its listener method.
        b.cancel(leftText, v -> {
            if (listener != null) {
                listener.onLeftClick();
            }
        });
        b.confirm(rightText, v -> {
            if (listener != null) {
                listener.onRightClick();
            }
        });
    }
}
