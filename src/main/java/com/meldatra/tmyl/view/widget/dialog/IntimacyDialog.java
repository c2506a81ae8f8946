/*
 * Shows the stored user id string under the title, with a close button.
 */
package com.meldatra.tmyl.view.widget.dialog;

import com.meldatra.tmyl.R;

/**
 * Intimacy.
 */
public class IntimacyDialog extends BodyDialogFragment {

    private String userIds;

    public void setData(String userIds) {
        this.userIds = userIds;
    }

    @Override
    protected void bind(DialogBody b) {
        // The string is shown as given; null stays null.
        b.title(R.string.dialog_intimacy).text(userIds);
        b.confirm(R.string.dialog_btn_close, null);
    }
}
