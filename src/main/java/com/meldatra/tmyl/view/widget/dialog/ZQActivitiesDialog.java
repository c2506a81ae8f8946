/*
 * A dialog fragment holding no state, whose body is an activities title and one close button.
 */
package com.meldatra.tmyl.view.widget.dialog;

import com.meldatra.tmyl.R;

/**
 * Activities.
 */
public class ZQActivitiesDialog extends BodyDialogFragment {

    @Override
    protected void bind(DialogBody b) {
        b.title(R.string.dialog_z_q_activities);
        b.confirm(R.string.dialog_btn_close, null);
    }
}
