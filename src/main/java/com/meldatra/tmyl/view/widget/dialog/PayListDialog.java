package com.meldatra.tmyl.view.widget.dialog;

import android.content.Context;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.PayEntry;
import com.meldatra.tmyl.comm.DialogHelper;

/**
 * Pay choice for an entry point; "pay" opens the coin offer for it (AppDialogs.loadCoinsAndShowPay), paid through the billing stand-in.
 */
public class PayListDialog extends BodyDialog {

    private PayEntry payEntry;

    public PayListDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public void setPayEntry(PayEntry payEntry) {
        this.payEntry = payEntry;
    }

    @Override
    protected void bind(DialogBody b) {
        b.title(R.string.dialog_pay_list).text(payEntry == null ? null : payEntry.name());
        b.cancel((CharSequence) null, null);
        // payEntry is read at tap time and passed unchecked, so it is null if setPayEntry never
        // ran. null is passed as the second argument.
        b.confirm(R.string.dialog_btn_pay, v -> DialogHelper.getDialogs().loadCoinsAndShowPay(payEntry, null));
    }
}
