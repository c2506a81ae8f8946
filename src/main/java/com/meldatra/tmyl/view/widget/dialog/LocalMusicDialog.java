/*
 * Local-music dialog: a title and a close button, built from a context and theme.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.content.Context;

import com.meldatra.tmyl.R;

/**
 * Local music.
 */
public class LocalMusicDialog extends BodyDialog {

    public LocalMusicDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void bind(DialogBody b) {
        b.title(R.string.dialog_local_music);
        // The close button has no click listener of its own.
        b.confirm(R.string.dialog_btn_close, null);
    }
}
