/*
 * Lists host level tasks, each as a title with current/total progress, and hides a row's button
 * once the task counts as done. The owning screen chooses which child views report clicks through
 * addChildClickViewIds, and convert attaches those ids on every bind.
 */
package com.meldatra.tmyl.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.HostLevel;
import com.meldatra.tmyl.bean.emums.TaskGradeType;
import com.meldatra.tmyl.bean.vo.HostTaskVO;

import java.util.ArrayList;
import java.util.List;

/**
 * The host's level tasks with their progress; an unfinished task's button invites friends.
 */
public class ProtectLevelAdapter extends BaseQuickAdapter<HostTaskVO, BaseViewHolder> {
    /**
     * When true, every row counts as done whatever its own progress.
     */
    private final boolean completed;
    private final List<Integer> childClickViewIds = new ArrayList<>();

    public ProtectLevelAdapter(int layoutResId, List<HostTaskVO> data, boolean completed, TaskGradeType taskGradeType,
                               HostLevel currentLevel, HostLevel selectedLevel) {
        super(layoutResId, data);
        this.completed = completed;
    }

    /**
     * Call this before rows are bound: ids added later only reach rows bound afterwards. A
     * duplicate id is kept and registered again.
     */
    public void addChildClickViewIds(int... viewIds) {
        for (int viewId : viewIds) {
            childClickViewIds.add(viewId);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, HostTaskVO item) {
        helper.setText(R.id.item_protectlevel_title, item.getTitle() + " " + item.getCurrent() + "/" + item.getTotal());
        // For example, current 3 of total 5 keeps the button. A current of 5 or more hides it, and
        // so does completed.
        boolean done = completed || item.getCurrent() >= item.getTotal();
        helper.setGone(R.id.item_protectlevel_btn, !done);
        for (int viewId : childClickViewIds) {
            helper.addOnClickListener(viewId);
        }
    }
}
