/*
 * Shows a pushed notice's content under a hint title. "Close" has no callback. "Open" uses
 * whatever click listener setOnClickListenerForLeave stored when bind ran.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.content.Context;
import android.view.View;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.message.content.PopupNoticeMessage;

/** A pushed notice with a link: "open" hands the click to the caller's listener. */
public class PopupNoticeDialog extends BodyDialog {

    private PopupNoticeMessage message;
    private View.OnClickListener onClickListenerForLeave;

    /**
     * The message can come from the constructor and be replaced later through setMessage before
     * bind.
     */
    public PopupNoticeDialog(Context context, int themeResId, PopupNoticeMessage message) {
        super(context, themeResId);
        this.message = message;
    }

    public void setMessage(PopupNoticeMessage message) {
        this.message = message;
    }

    public void setOnClickListenerForLeave(View.OnClickListener onClickListenerForLeave) {
        this.onClickListenerForLeave = onClickListenerForLeave;
    }

    @Override
    protected void bind(DialogBody b) {
        // A null message gives null text instead of throwing on getContent().
        b.title(R.string.hint).text(message == null ? null : message.getContent());
        b.cancel(R.string.dialog_btn_close, null);
        // The listener is passed as the value held when bind runs, not read at click time. A
        // listener set after binding therefore does not reach "open", and a null one leaves it
        // without a callback here.
        b.confirm(R.string.dialog_btn_open, onClickListenerForLeave);
    }
}
