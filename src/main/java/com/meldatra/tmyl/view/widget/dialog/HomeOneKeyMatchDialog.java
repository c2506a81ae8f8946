/*
 * Matching dialog with a picture, a title and a close button. setAvatar stores an avatar string in
 * a field.
 */
package com.meldatra.tmyl.view.widget.dialog;

import com.meldatra.tmyl.R;

/**
 * Matching.
 */
public class HomeOneKeyMatchDialog extends BodyDialogFragment {

    private String avatar;

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    @Override
    protected void bind(DialogBody b) {
        // picture, title and close are all set on the same body in this order.
        b.picture(0).title(R.string.dialog_home_one_key_match);
        b.confirm(R.string.dialog_btn_close, null);
    }
}
