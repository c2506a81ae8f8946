package com.meldatra.tmyl.view.widget.dialog;

import android.content.Context;

import com.meldatra.tmyl.R;

/**
 * Finish the payment in the pay page, then come back.
 */
public class AibeiPayHintDialog extends BodyDialog {

    public AibeiPayHintDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void bind(DialogBody b) {
        // Only a message and a close button.
        b.title(R.string.dialog_aibei_pay_hint);
        b.confirm(R.string.dialog_btn_close, null);
    }
}
