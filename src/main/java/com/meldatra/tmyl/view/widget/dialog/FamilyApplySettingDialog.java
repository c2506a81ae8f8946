/*
 * Shows the family's join settings with its id as text. Confirm closes the dialog and calls the
 * listener, while cancel only closes.
 */
package com.meldatra.tmyl.view.widget.dialog;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.FamilyJumpSetResponse;

/**
 * Join settings.
 */
public class FamilyApplySettingDialog extends BodyDialogFragment {

    public interface Listener {
        void onConfirm();
    }

    private String familyId;
    private FamilyJumpSetResponse response;
    private Listener listener;

    public void setData(String familyId, FamilyJumpSetResponse response) {
        this.familyId = familyId;
        this.response = response;
    }

    /**
     * Kept apart from setData because the confirm lambda reads it on tap, so it can be set late.
     */
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    protected void bind(DialogBody b) {
        // A null or empty family id hides the text.
        b.title(R.string.dialog_family_apply_setting).text(familyId);
        b.cancel((CharSequence) null, null);
        b.confirm((CharSequence) null, v -> {
            if (listener != null) {
                listener.onConfirm();
            }
        });
    }
}
