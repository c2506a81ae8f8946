package com.meldatra.tmyl.view6.dialog;

import android.os.Bundle;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.activity.other.PermissionActivity;
import com.meldatra.tmyl.view.widget.dialog.BodyDialogFragment;
import com.meldatra.tmyl.view.widget.dialog.DialogBody;
import com.meldatra.tmyl.view.widget.dialog.PrivacyAgreeDialog;

/**
 * The privacy agreement of UI version V6, a dialog fragment that only its buttons close.
 */
public class V6PrivacyAgreeDialog extends BodyDialogFragment {
    private PermissionActivity.Listener listener;

    public void setListener(PermissionActivity.Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(false);
        // Restored by the system after a recreation, it has lost its listener; the recreated
        // activity shows a new one.
        if (listener == null) {
            dismiss();
        }
    }

    @Override
    protected void bind(DialogBody b) {
        b.title(R.string.dialog_privacy_agree);
        PrivacyAgreeDialog.terms(b);
        b.cancel(R.string.dialog_btn_disagree, v -> listener.onDisagree());
        b.confirm(R.string.dialog_btn_agree, v -> listener.onAgree());
    }
}
