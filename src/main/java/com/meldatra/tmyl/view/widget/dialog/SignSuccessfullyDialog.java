/*
 * Builds a dialog on the given theme whose body is only the signed-in title and a close button;
 * the check-in response from setData is kept on the dialog.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.content.Context;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.CheckInResponse;

/**
 * Signed in.
 */
public class SignSuccessfullyDialog extends BodyDialog {

    private CheckInResponse checkInResponse;

    public SignSuccessfullyDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public void setData(CheckInResponse checkInResponse) {
        this.checkInResponse = checkInResponse;
    }

    @Override
    protected void bind(DialogBody b) {
        b.title(R.string.dialog_sign_successfully);
        b.confirm(R.string.dialog_btn_close, null);
    }
}
