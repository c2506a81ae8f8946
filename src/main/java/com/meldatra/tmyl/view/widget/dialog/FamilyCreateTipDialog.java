/*
 * Shows a family-creation tip in a dialog whose single button only closes it.
 */
package com.meldatra.tmyl.view.widget.dialog;

import com.meldatra.tmyl.R;

/**
 * Creating a family.
 */
public class FamilyCreateTipDialog extends BodyDialogFragment {

    @Override
    protected void bind(DialogBody b) {
        b.title(R.string.dialog_family_create_tip);
        b.confirm(R.string.dialog_btn_close, null);
    }
}
