/*
 * Withdraw dialog: a title and a close button.
 */
package com.meldatra.tmyl.view.widget.dialog;

import com.meldatra.tmyl.R;

/**
 * Withdraw.
 */
public class MsgUIWithdrawDialog extends BodyDialogFragment {

    @Override
    protected void bind(DialogBody b) {
        b.title(R.string.dialog_msg_u_i_withdraw);
        b.confirm(R.string.dialog_btn_close, null);
    }
}
