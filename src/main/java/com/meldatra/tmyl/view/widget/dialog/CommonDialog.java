/*
 * A window dialog filled by one of two setData forms. bind lays out the icon, title, text and
 * extra line, then the buttons, and passes this dialog to the listener.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * Icon, title, text and a cancel and a confirm button; a null cancel text leaves only confirm.
 */
public class CommonDialog extends BodyDialog {

    public interface Listener {
        void onCancel(Dialog dialog);
        void onConfirm(Dialog dialog);
    }

    private int icon;
    private String title;
    private String content;
    private String cancelText;
    private String confirmText;
    private Listener listener;
    private String line;

    public CommonDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Sets the icon but not the line, so a line left by an earlier call of the other form stays.
     */
    public void setData(int icon, String title, String content, String cancelText, String confirmText, Listener listener) {
        this.icon = icon;
        this.title = title;
        this.content = content;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.listener = listener;
    }

    /**
     * Sets the line but leaves the icon as it was, which is 0 unless the other form set it.
     */
    public void setData(String title, String content, String line, String cancelText, String confirmText, Listener listener) {
        this.title = title;
        this.content = content;
        this.line = line;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.listener = listener;
    }

    @Override
    protected void bind(DialogBody b) {
        if (icon != 0) {
            b.picture(icon);
        }
        b.title(title).text(content).line(line);
        if (cancelText != null) {
            b.cancel(cancelText, v -> {
                if (listener != null) {
                    // DialogBody has already dismissed the dialog by now, so the listener receives
                    // a dismissed dialog.
                    listener.onCancel(this);
                }
            });
        }
        // A null confirmText shows the default confirm label.
        b.confirm(confirmText, v -> {
            if (listener != null) {
                listener.onConfirm(this);
            }
        });
    }
}
