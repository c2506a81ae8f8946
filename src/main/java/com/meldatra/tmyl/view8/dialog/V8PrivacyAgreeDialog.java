package com.meldatra.tmyl.view8.dialog;

import androidx.fragment.app.FragmentActivity;

import com.meldatra.tmyl.view.widget.dialog.PrivacyAgreeDialog;

/** The privacy agreement of UI version V8: the plain window dialog. */
public class V8PrivacyAgreeDialog extends PrivacyAgreeDialog {

    /**
     * Unlike V6 and V7, this is a window dialog rather than a fragment, and it adds nothing to
     * PrivacyAgreeDialog.
     */
    public V8PrivacyAgreeDialog(FragmentActivity activity, int themeResId) {
        super(activity, themeResId);
    }
}
