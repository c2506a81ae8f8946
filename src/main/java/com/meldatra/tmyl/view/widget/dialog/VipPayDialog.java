package com.meldatra.tmyl.view.widget.dialog;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.PayEntry;
import com.meldatra.tmyl.bean.response.ListVipsResponse;

/**
 * VIP plans. The billing stand-in is not in the tree yet, so the pay button only closes the dialog.
 */
public class VipPayDialog extends BodyDialogFragment {

    private PayEntry entry;
    private ListVipsResponse data;

    public void setData(PayEntry entry, ListVipsResponse data) {
        this.entry = entry;
        this.data = data;
    }

    @Override
    protected void bind(DialogBody b) {
        b.title(R.string.dialog_vip_pay).text(entry == null ? null : entry.name());
        b.cancel((CharSequence) null, null);
        b.confirm(R.string.dialog_btn_pay, null);
    }
}
