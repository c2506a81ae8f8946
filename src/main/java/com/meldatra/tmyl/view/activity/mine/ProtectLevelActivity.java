/*
 * Shows a host's task list for one level, under either the PROTECT task type or another type, and
 * lets the user invite friends from any task's button. start packs the task type, current level
 * and selected level into the intent. initData reads them, titles the screen and asks
 * ProtectLevelPresenter for the tasks. The result comes back through showLevelTask, which fills
 * the header texts, a rule link in the toolbar and the list adapter.
 */
package com.meldatra.tmyl.view.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.HostLevel;
import com.meldatra.tmyl.bean.emums.InviteScenes;
import com.meldatra.tmyl.bean.emums.TaskGradeType;
import com.meldatra.tmyl.bean.request.HostTaskRequest;
import com.meldatra.tmyl.bean.vo.HostTaskResponse;
import com.meldatra.tmyl.comm.DialogHelper;
import com.meldatra.tmyl.contract.ProtectLevelContract;
import com.meldatra.tmyl.presenter.ProtectLevelPresenter;
import com.meldatra.tmyl.view.adapter.ProtectLevelAdapter;

public class ProtectLevelActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener, ProtectLevelContract.ProtectLevelView {

    @BindView(R.id.protectlevel_title)
    TextView protectlevelTitle;
    @BindView(R.id.protectlevel_content)
    TextView protectlevelContent;
    @BindView(R.id.protectlevel_hint)
    TextView protectlevelHint;
    @BindView(R.id.protectlevel_list)
    RecyclerView protectlevelList;

    /**
     * These three hold the values from the launching intent. showLevelTask passes them into the
     * adapter and uses selectedLevel in the hint text.
     */
    private TaskGradeType taskGradeType;
    private HostLevel currentLevel;
    private HostLevel selectedLevel;

    private ProtectLevelAdapter adapter;


    @Override
    public ProtectLevelPresenter createPresenter() {
        return new ProtectLevelPresenter();
    }

    /**
     * All three extras are read from the bundle that start() builds. Launching this activity any
     * other way leaves them null, and setToolbarTitle then fails on taskGradeType.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        taskGradeType = (TaskGradeType) getIntent().getExtras().getSerializable("taskGradeType");
        currentLevel = (HostLevel) getIntent().getExtras().getSerializable("currentLevel");
        selectedLevel = (HostLevel) getIntent().getExtras().getSerializable("selectedLevel");
        // The request is built from the task type and selected level only; currentLevel is not
        // sent and is used locally by the adapter.
        setToolbarTitle(taskGradeType.getValue());
        ((ProtectLevelPresenter) presenter).loadLevelTask(new HostTaskRequest(taskGradeType, selectedLevel));
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The position and clicked view are ignored: every task button opens the same invite
        // dialog for the ANCHOR_CENTER scene.
        DialogHelper.getAppDialog().showInviteFriendsDialog(getSupportFragmentManager(), InviteScenes.ANCHOR_CENTER);
    }

    @Override
    public void onLoadLevelTaskStart() {
        showLoadingDialog(R.string.waitting);
    }

    @Override
    public void onLoadLevelTaskError(String msg) {
        dismissLoadingDialog();
        DialogHelper.getToast().showText(this, msg);
    }

    @Override
    public void showLevelTask(HostTaskResponse response) {
        dismissLoadingDialog();
        String title;
        // Any type other than PROTECT takes the second branch, whose hint names selectedLevel. The
        // rule title chosen here must match the one showRuleDialog picks, which repeats the same
        // test.
        if (taskGradeType == TaskGradeType.PROTECT) {
            title = getString(R.string.protect_level_rule);
            protectlevelHint.setText(R.string.des_current_anchor_level_of_you);
        } else {
            title = getString(R.string.promotion_level_rule);
            protectlevelHint.setText(getString(R.string.des_current_anchor_level_of_you2, selectedLevel.getValue()));
        }
        // The lambda captures this response, so the rule dialog shows the rule text from the
        // latest load.
        setRightText(title, view -> showRuleDialog(response, view));
        // The current level comes from the response rather than the intent extra. It is wrapped in
        // a coloured font tag and rendered through Html.fromHtml, and the deadline text is
        // likewise treated as HTML.
        protectlevelTitle.setText(Html.fromHtml(getString(R.string.current_anchor_level_of_you, "<font color='#FF3988'>" + response.getCurrentLevel().getValue() + "</font>")));
        protectlevelContent.setText(Html.fromHtml(response.getDeadline()));
        // A new adapter is built for each response, so a repeated load replaces the list rather
        // than appending to it.
        adapter = new ProtectLevelAdapter(R.layout.item_protectlevel
                , response.getTasks(), response.isCompleted(), taskGradeType, currentLevel, selectedLevel);
        adapter.addChildClickViewIds(R.id.item_protectlevel_btn);
        adapter.setOnItemChildClickListener(this);
        protectlevelList.setLayoutManager(new LinearLayoutManager(this));
        protectlevelList.setAdapter(adapter);

    }

    private void showRuleDialog(HostTaskResponse response, View view) {
        DialogHelper.getAppDialog().showRuleDialog(
                getActivity(),
                getString(taskGradeType == TaskGradeType.PROTECT ? R.string.protect_level_rule : R.string.promotion_level_rule),
                response.getRuleExplain(),
                getString(R.string.confirm),
                null
        );
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_protectlevel;
    }


    /**
     * The bundle keys must match those read in initData; all three values are passed as
     * Serializable extras.
     */
    public static void start(Context context, TaskGradeType taskGradeType, HostLevel currentLevel, HostLevel selectedLevel) {
        Intent intent = new Intent(context, ProtectLevelActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("taskGradeType", taskGradeType);
        bundle.putSerializable("currentLevel", currentLevel);
        bundle.putSerializable("selectedLevel", selectedLevel);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
