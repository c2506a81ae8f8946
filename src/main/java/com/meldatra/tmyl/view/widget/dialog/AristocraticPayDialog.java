/*
 * Stores the purchase context passed to setData. It shows the pay title with the gift name as
 * text, plus a line holding the pay type's enum name, or null when no type was set. The other
 * fields are stored but not displayed.
 */
package com.meldatra.tmyl.view.widget.dialog;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.PayEntry;
import com.meldatra.tmyl.bean.emums.PayEnums;
import com.meldatra.tmyl.bean.vo.ProductVO;

import java.util.List;

/**
 * Noble plans for a room. Live rooms are not part of this build, so the pay button only closes the dialog.
 */
public class AristocraticPayDialog extends BodyDialogFragment {

    private PayEntry payEntry;
    private List<ProductVO> vipList;
    private PayEnums type;
    private String roomId;
    private String roomUid;
    private boolean showBankCardPay;
    private boolean boundBankCard;
    private String giftName;

    /**
     * bind reads giftName and type from these fields, so call this before the body is bound.
     */
    public void setData(PayEntry payEntry, List<ProductVO> vipList, PayEnums type, String roomId, String roomUid, boolean showBankCardPay, boolean boundBankCard, String giftName) {
        this.payEntry = payEntry;
        this.vipList = vipList;
        this.type = type;
        this.roomId = roomId;
        this.roomUid = roomUid;
        this.showBankCardPay = showBankCardPay;
        this.boundBankCard = boundBankCard;
        this.giftName = giftName;
    }

    @Override
    protected void bind(DialogBody b) {
        b.title(R.string.dialog_aristocratic_pay).text(giftName);
        b.line(type == null ? null : type.name());
        b.cancel((CharSequence) null, null);
        // No click handler is passed for the pay button here.
        b.confirm(R.string.dialog_btn_pay, null);
    }
}
