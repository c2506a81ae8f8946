package com.meldatra.tmyl.view.widget.dialog;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.PayEntry;
import com.meldatra.tmyl.bean.response.ListVipsResponse;
import com.meldatra.tmyl.view.activity.mine.V3BuyVipActivity;

/**
 * VIP plans; "pay" opens the VIP purchase screen for the entry, which pays through the billing stand-in.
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
        // A null entry leaves the body text null; otherwise the enum constant's name is shown.
        b.title(R.string.dialog_vip_pay).text(entry == null ? null : entry.name());
        b.cancel((CharSequence) null, null);
        // The entry, possibly null, is passed on unchanged to the purchase screen.
        b.confirm(R.string.dialog_btn_pay, v -> V3BuyVipActivity.start(v.getContext(), entry));
    }
}
