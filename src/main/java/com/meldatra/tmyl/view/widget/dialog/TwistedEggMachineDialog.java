/*
 * A dialog fragment showing a gacha-machine title, the user id last passed to setData as its text,
 * and one close button; the id is read when bind runs.
 */
package com.meldatra.tmyl.view.widget.dialog;

import com.meldatra.tmyl.R;

/**
 * Gacha machine.
 */
public class TwistedEggMachineDialog extends BodyDialogFragment {

    private String userId;

    public void setData(String userId) {
        this.userId = userId;
    }

    @Override
    protected void bind(DialogBody b) {
        b.title(R.string.dialog_twisted_egg_machine).text(userId);
        b.confirm(R.string.dialog_btn_close, null);
    }
}
