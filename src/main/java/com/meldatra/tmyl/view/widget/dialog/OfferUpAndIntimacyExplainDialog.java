/*
 * Shows the stored rank-explain constant's name under the title, with a close button.
 */
package com.meldatra.tmyl.view.widget.dialog;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.MemberRankExplain;

/**
 * Offerings and intimacy.
 */
public class OfferUpAndIntimacyExplainDialog extends BodyDialogFragment {

    private MemberRankExplain memberRankExplain;

    public void setData(MemberRankExplain memberRankExplain) {
        this.memberRankExplain = memberRankExplain;
    }

    @Override
    protected void bind(DialogBody b) {
        // A null value gives null text; otherwise the constant name is shown as declared.
        b.title(R.string.dialog_offer_up_and_intimacy_explain).text(memberRankExplain == null ? null : memberRankExplain.name());
        b.confirm(R.string.dialog_btn_close, null);
    }
}
