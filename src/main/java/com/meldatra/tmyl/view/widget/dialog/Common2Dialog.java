/*
 * A notice with an optional icon, a caller-given title and text, and two buttons whose callbacks
 * receive the tapped view.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.view.View;

/**
 * Notice.
 */
public class Common2Dialog extends BodyDialogFragment {

    public interface Listener {
        void onCancelClick(View view);
        void onConfirmClick(View view);
    }

    private int icon;
    private String title;
    private String content;
    private String cancelText;
    private String confirmText;
    private Listener listener;

    public void setData(int icon, String title, String content, String cancelText, String confirmText, Listener listener) {
        this.icon = icon;
        this.title = title;
        this.content = content;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.listener = listener;
    }

    @Override
    protected void bind(DialogBody b) {
        // An icon of 0 leaves the picture hidden, and any other value is shown as a drawable
        // resource.
        if (icon != 0) {
            b.picture(icon);
        }
        b.title(title).text(content);
        // A null cancelText does not remove this button; it only takes the default cancel label.
        b.cancel(cancelText, v -> {
            if (listener != null) {
                listener.onCancelClick(v);
            }
        });
        b.confirm(confirmText, v -> {
            if (listener != null) {
                listener.onConfirmClick(v);
            }
        });
    }
}
