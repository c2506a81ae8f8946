/*
 * Asks the user to bind a phone number: later only closes, while bind now closes the dialog and
 * then opens BindPhoneActivity.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.content.Context;
import android.content.Intent;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.activity.mine.BindPhoneActivity;

/**
 * Asks to bind a mobile number and opens the bind screen.
 */
public class BindPhoneDialog extends BodyDialog {

    public BindPhoneDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void bind(DialogBody b) {
        b.title(R.string.dialog_bind_phone);
        b.cancel(R.string.dialog_btn_later, null);
        // Uses the tapped view's context to start the bind screen, after DialogBody has dismissed
        // the dialog.
        b.confirm(R.string.dialog_btn_bind_now, v -> v.getContext().startActivity(new Intent(v.getContext(), BindPhoneActivity.class)));
    }
}
