/*
 * Shows a numeric code as text under the title, with a close button.
 */
package com.meldatra.tmyl.view.widget.dialog;

import com.meldatra.tmyl.R;

/**
 * Picture verification.
 */
public class ImageAuthenticationDialog extends BodyDialogFragment {

    private int code;

    public void setCode(int code) {
        this.code = code;
    }

    @Override
    protected void bind(DialogBody b) {
        // The int is shown in decimal. Before setCode is called the field is 0, so "0" is shown.
        b.title(R.string.dialog_image_authentication).text(String.valueOf(code));
        b.confirm(R.string.dialog_btn_close, null);
    }
}
