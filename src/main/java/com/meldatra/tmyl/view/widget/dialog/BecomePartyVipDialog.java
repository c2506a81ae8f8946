/*
 * Shows the party VIP title in a dialog whose single button only closes it.
 */
package com.meldatra.tmyl.view.widget.dialog;

import com.meldatra.tmyl.R;

/**
 * Become a party VIP.
 */
public class BecomePartyVipDialog extends BodyDialogFragment {

    @Override
    protected void bind(DialogBody b) {
        b.title(R.string.dialog_become_party_vip);
        b.confirm(R.string.dialog_btn_close, null);
    }
}
