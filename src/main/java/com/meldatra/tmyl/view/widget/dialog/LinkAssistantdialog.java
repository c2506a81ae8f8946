/*
 * Shows the stored user id under the title, with a close button.
 */
package com.meldatra.tmyl.view.widget.dialog;

import com.meldatra.tmyl.R;

/**
 * Assistant.
 */
public class LinkAssistantdialog extends BodyDialogFragment {

    private String userId;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    protected void bind(DialogBody b) {
        // userId is shown raw; null stays null.
        b.title(R.string.dialog_link_assistantdialog).text(userId);
        b.confirm(R.string.dialog_btn_close, null);
    }
}
