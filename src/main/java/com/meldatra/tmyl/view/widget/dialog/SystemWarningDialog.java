/*
 * System-warning dialog whose body is only its title and a close button; the warning message from
 * setMessage is kept on the fragment.
 */
package com.meldatra.tmyl.view.widget.dialog;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.message.content.SystemWarningPopMessage;

/**
 * System warning.
 */
public class SystemWarningDialog extends BodyDialogFragment {

    private SystemWarningPopMessage message;

    public void setMessage(SystemWarningPopMessage message) {
        this.message = message;
    }

    @Override
    protected void bind(DialogBody b) {
        b.title(R.string.dialog_system_warning);
        b.confirm(R.string.dialog_btn_close, null);
    }
}
