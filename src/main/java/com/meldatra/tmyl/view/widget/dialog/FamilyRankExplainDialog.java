/*
 * Info dialog showing a title and one close button. setData keeps the rank response in a field.
 */
package com.meldatra.tmyl.view.widget.dialog;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.FamilyRankExplainResponse;

/**
 * Family ranking.
 */
public class FamilyRankExplainDialog extends BodyDialogFragment {

    private FamilyRankExplainResponse response;

    public void setData(FamilyRankExplainResponse response) {
        this.response = response;
    }

    @Override
    protected void bind(DialogBody b) {
        b.title(R.string.dialog_family_rank_explain);
        // The single button gets the close label and no click listener of its own.
        b.confirm(R.string.dialog_btn_close, null);
    }
}
