package com.meldatra.tmyl.view.widget.dialog;

import androidx.fragment.app.FragmentActivity;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.activity.other.PermissionActivity;

/**
 * The plain privacy agreement (UI versions before V6).
 */
public class PrivacyAgreeDialog extends BodyDialog {

    private PermissionActivity.Listener listener;

    public PrivacyAgreeDialog(FragmentActivity activity, int themeResId) {
        super(activity, themeResId);
    }

    public void setListener(PermissionActivity.Listener listener) {
        this.listener = listener;
    }

    @Override
    protected void bind(DialogBody b) {
        b.title(R.string.dialog_privacy_agree);
        b.cancel(R.string.dialog_btn_disagree, v -> {
            if (listener != null) {
                listener.onDisagree();
            }
        });
        b.confirm(R.string.dialog_btn_agree, v -> {
            if (listener != null) {
                listener.onAgree();
            }
        });
    }
}
