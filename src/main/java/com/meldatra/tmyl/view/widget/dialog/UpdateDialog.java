/*
 * A window dialog offering an app update, with an update button and, unless the update is forced,
 * a 'later' button. The constructor hands the cancel listener to setOnCancelListener, so a press
 * on 'later', which calls cancel(), reaches that listener.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.UpdateBean;

/**
 * Update notice; "later" cancels, which reaches the cancel listener. A forced update has no "later".
 */
public class UpdateDialog extends BodyDialog {

    private UpdateBean updateBean;
    private DialogInterface.OnCancelListener cancelListener;

    public UpdateDialog(Context context, int themeResId, UpdateBean updateBean, DialogInterface.OnCancelListener cancelListener) {
        super(context, themeResId);
        this.updateBean = updateBean;
        this.cancelListener = cancelListener;
        setOnCancelListener(cancelListener);
    }

    @Override
    protected void bind(DialogBody b) {
        b.title(R.string.dialog_update);
        // A null bean is treated like an optional update, so 'later' still appears.
        if (updateBean == null || !updateBean.isForceUpdate()) {
            b.cancel(R.string.dialog_btn_later, v -> cancel());
        }
        b.confirm(R.string.dialog_btn_update, null);
    }
}
