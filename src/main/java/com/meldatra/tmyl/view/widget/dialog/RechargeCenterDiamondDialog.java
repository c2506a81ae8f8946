package com.meldatra.tmyl.view.widget.dialog;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.PayEntry;

/**
 * Recharge centre for the coin offers in the "listCoinsResponse" extra. The billing stand-in is
 * not in the tree yet, so "pay" only closes the screen.
 */
public class RechargeCenterDiamondDialog extends BodyActivity {

    @Override
    protected void bind(DialogBody b) {
        PayEntry payEntry = (PayEntry) getIntent().getSerializableExtra("payEntry");
        b.title(R.string.dialog_recharge_center_diamond).text(payEntry == null ? null : payEntry.name());
        b.cancel((CharSequence) null, null);
        b.confirm(R.string.dialog_btn_pay, null);
    }
}
