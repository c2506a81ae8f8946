/*
 * Shows the gold total when a call ends, with a close button.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.content.Context;

import com.meldatra.tmyl.R;

/**
 * Call ended.
 */
public class CallEndGoldDialog extends BodyDialog {

    private int gold;

    public CallEndGoldDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    @Override
    protected void bind(DialogBody b) {
        // Gold is shown as a plain number, and the default 0 still shows because "0" is not empty
        // text.
        b.title(R.string.dialog_call_end_gold).text(String.valueOf(gold));
        b.confirm(R.string.dialog_btn_close, null);
    }
}
