/*
 * Egg-prize dialog with the user id from setData as text under its title and a close button.
 */
package com.meldatra.tmyl.view.widget.dialog;

import com.meldatra.tmyl.R;

/**
 * Egg prizes.
 */
public class SmashingTheEggAwardDialog extends BodyDialogFragment {

    private String userId;

    public void setData(String userId) {
        this.userId = userId;
    }

    @Override
    protected void bind(DialogBody b) {
        b.title(R.string.dialog_smashing_the_egg_award).text(userId);
        b.confirm(R.string.dialog_btn_close, null);
    }
}
