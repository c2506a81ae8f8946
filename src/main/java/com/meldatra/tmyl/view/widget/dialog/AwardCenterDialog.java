/*
 * Shows the award centre title in a dialog whose single button only closes it.
 */
package com.meldatra.tmyl.view.widget.dialog;

import com.meldatra.tmyl.R;

/**
 * Award centre.
 */
public class AwardCenterDialog extends BodyDialogFragment {

    @Override
    protected void bind(DialogBody b) {
        b.title(R.string.dialog_award_center);
        b.confirm(R.string.dialog_btn_close, null);
    }
}
