package com.meldatra.tmyl.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.vo.RecruitResultVO;

/**
 * The matchmaker recruit tasks: title, and a button to go and do a task not yet done.
 */
public class MatcherRecruitDialogAdapter extends BaseQuickAdapter<RecruitResultVO, BaseViewHolder> {

    public MatcherRecruitDialogAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecruitResultVO item) {
        // The button is a child click even on done tasks, so the item child click handler must
        // check isResult itself.
        helper.setText(R.id.item_matcher_recruit_title, item.getTitle())
                .setText(R.id.button, item.isResult() ? R.string.recruit_task_done : R.string.recruit_task_go)
                .addOnClickListener(R.id.button);
    }
}
