/*
 * Shows a caller-given title and text with a single button whose tap closes the dialog and then
 * runs the callback.
 */
package com.meldatra.tmyl.view.widget.dialog;

import com.meldatra.tmyl.callback.CommBtnCallback;

/**
 * Notice.
 */
public class CommBtnContentDialog extends BodyDialogFragment {

    private String title;
    private String content;
    private String btnText;
    private CommBtnCallback callback;

    public void setData(String title, String content, String btnText, CommBtnCallback callback) {
        this.title = title;
        this.content = content;
        this.btnText = btnText;
        this.callback = callback;
    }

    @Override
    protected void bind(DialogBody b) {
        b.title(title).text(content);
        // A null btnText gives the default confirm label, and an empty title or content hides that
        // view.
        b.confirm(btnText, v -> {
            if (callback != null) {
                callback.onClick();
            }
        });
    }
}
