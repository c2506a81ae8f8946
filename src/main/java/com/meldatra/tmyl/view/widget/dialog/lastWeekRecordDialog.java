/*
 * A window dialog for last week's record, built with the theme passed in; its body is only a title
 * and one close button.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.content.Context;

import com.meldatra.tmyl.R;

/**
 * Last week's record.
 */
public class lastWeekRecordDialog extends BodyDialog {

    public lastWeekRecordDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void bind(DialogBody b) {
        b.title(R.string.dialog_last_week_record);
        b.confirm(R.string.dialog_btn_close, null);
    }
}
