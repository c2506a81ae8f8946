/*
 * Tells the user they do not yet meet a family's join conditions, in a dialog whose one button
 * only closes it.
 */
package com.meldatra.tmyl.view.widget.dialog;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.FamilyRecommend;

/**
 * You do not meet the join conditions yet.
 */
public class FamilyJoinConditionNotEnableDialog extends BodyDialogFragment {

    private FamilyRecommend familyRecommend;

    public void setData(FamilyRecommend familyRecommend) {
        this.familyRecommend = familyRecommend;
    }

    @Override
    protected void bind(DialogBody b) {
        // The text here is a fixed string resource.
        b.title(R.string.dialog_family_join_condition_not_enable);
        b.confirm(R.string.dialog_btn_close, null);
    }
}
