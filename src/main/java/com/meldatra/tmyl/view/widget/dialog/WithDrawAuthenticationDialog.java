/*
 * A window dialog shown before a withdrawal, with a title, the phone number last passed to
 * setPhone as its text, and one close button; the phone is read when bind runs.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.content.Context;

import com.meldatra.tmyl.R;

/**
 * Verify before withdrawing.
 */
public class WithDrawAuthenticationDialog extends BodyDialog {

    private String phone;

    public WithDrawAuthenticationDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    @Override
    protected void bind(DialogBody b) {
        b.title(R.string.dialog_with_draw_authentication).text(phone);
        b.confirm(R.string.dialog_btn_close, null);
    }
}
