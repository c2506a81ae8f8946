/*
 * Builds a dialog on the theme given to the constructor whose body is only the link-mic title and
 * a close button.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.content.Context;

import com.meldatra.tmyl.R;

/**
 * Link mic.
 */
public class PrivateRoomLinkMicDialog extends BodyDialog {

    public PrivateRoomLinkMicDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void bind(DialogBody b) {
        b.title(R.string.dialog_private_room_link_mic);
        b.confirm(R.string.dialog_btn_close, null);
    }
}
