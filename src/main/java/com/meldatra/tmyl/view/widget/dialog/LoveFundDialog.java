/*
 * Love-fund dialog: a title and a close button.
 */
package com.meldatra.tmyl.view.widget.dialog;

import com.meldatra.tmyl.R;

/**
 * Love fund.
 */
public class LoveFundDialog extends BodyDialogFragment {

    @Override
    protected void bind(DialogBody b) {
        b.title(R.string.dialog_love_fund);
        b.confirm(R.string.dialog_btn_close, null);
    }
}
