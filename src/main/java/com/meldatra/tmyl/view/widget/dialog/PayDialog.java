package com.meldatra.tmyl.view.widget.dialog;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.other.PayHandleBean;

/**
 * Pay screen for the order in the "payHandleBean" extra. Nothing in the tree hands it an order it
 * could pay (PayHandleBean has no members), so "pay" only closes the screen.
 */
public class PayDialog extends BodyActivity {

    @Override
    protected void bind(DialogBody b) {
        // A missing extra gives null and no text. Any non-null bean shows the same fixed
        // order-ready string.
        PayHandleBean payHandleBean = (PayHandleBean) getIntent().getSerializableExtra("payHandleBean");
        b.title(R.string.dialog_pay_dialog).text(payHandleBean == null ? null : getString(R.string.dialog_order_ready));
        b.cancel((CharSequence) null, null);
        b.confirm(R.string.dialog_btn_pay, null);
    }
}
