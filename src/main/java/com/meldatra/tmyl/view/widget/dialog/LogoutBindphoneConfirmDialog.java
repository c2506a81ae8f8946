package com.meldatra.tmyl.view.widget.dialog;

import android.content.Context;

import com.meldatra.tmyl.R;

/**
 * The account will be cancelled once the mobile number is confirmed.
 */
public class LogoutBindphoneConfirmDialog extends BodyDialog {

    public LogoutBindphoneConfirmDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void bind(DialogBody b) {
        b.title(R.string.dialog_logout_bindphone_confirm);
        // The close button has no handler, so no callback runs on tap.
        b.confirm(R.string.dialog_btn_close, null);
    }
}
