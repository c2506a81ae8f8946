package com.meldatra.tmyl.view7.dialog;

import com.meldatra.tmyl.view6.dialog.V6PrivacyAgreeDialog;

/** The privacy agreement of UI version V7: V6's. */
public class V7PrivacyAgreeDialog extends V6PrivacyAgreeDialog {
}
