/*
 * Info dialog with a title and one close button. setData keeps the red-envelope response in a
 * field.
 */
package com.meldatra.tmyl.view.widget.dialog;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.GetRedEnvelopeResponse;

/**
 * Family recruitment.
 */
public class FamilyRecruitDialog extends BodyDialogFragment {

    private GetRedEnvelopeResponse response;

    public void setData(GetRedEnvelopeResponse response) {
        this.response = response;
    }

    @Override
    protected void bind(DialogBody b) {
        b.title(R.string.dialog_family_recruit);
        // The close button has no click listener of its own.
        b.confirm(R.string.dialog_btn_close, null);
    }
}
