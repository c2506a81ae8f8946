/*
 * Shows the beauty filter title in a dialog whose single button only closes it.
 */
package com.meldatra.tmyl.view.widget.dialog;

import com.meldatra.tmyl.R;

/**
 * Beauty filter.
 */
public class BeautyFilterDialog extends BodyDialogFragment {

    @Override
    protected void bind(DialogBody b) {
        b.title(R.string.dialog_beauty_filter);
        b.confirm(R.string.dialog_btn_close, null);
    }
}
