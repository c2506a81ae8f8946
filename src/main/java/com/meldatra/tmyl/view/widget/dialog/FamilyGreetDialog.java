/*
 * Shows a family greeting with caller-given history text and a close button.
 */
package com.meldatra.tmyl.view.widget.dialog;

import com.meldatra.tmyl.R;

/**
 * Family greeting.
 */
public class FamilyGreetDialog extends BodyDialogFragment {

    private String history;
    private String familyId;

    public void setData(String history, String familyId) {
        this.history = history;
        this.familyId = familyId;
    }

    @Override
    protected void bind(DialogBody b) {
        // Empty history hides the text, leaving only the title and the button.
        b.title(R.string.dialog_family_greet).text(history);
        b.confirm(R.string.dialog_btn_close, null);
    }
}
