/*
 * Builds a dialog on the given theme whose body is only the quick-greeting title and a close
 * button.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.content.Context;

import com.meldatra.tmyl.R;

/**
 * Quick greeting.
 */
public class RoomQuickGreetDialog extends BodyDialog {

    public RoomQuickGreetDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void bind(DialogBody b) {
        b.title(R.string.dialog_room_quick_greet);
        b.confirm(R.string.dialog_btn_close, null);
    }
}
