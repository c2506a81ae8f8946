/*
 * Shows a recruitment screen whose content comes from MatcherRecruitPresenter. Every onResume
 * requests the recruitment index, and results come back through the RecruitView callbacks
 * showRecruitIndex, showError and showSignUpSuccess. showRecruitIndex stores the response in
 * recruitIndex and fills the bound text views section by section, skipping any section that is
 * null. onViewClicked either opens other screens and pages, or asks the user to confirm signing
 * up, showing a coin amount, and then calls signUpOpenLive. recruitIndex stays null until the
 * first response arrives, so the clicks that read it check for null first.
 */
package com.meldatra.tmyl.view.activity.auth;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.RecruitIndexResponse;
import com.meldatra.tmyl.comm.ConfigManager;
import com.meldatra.tmyl.comm.DialogUtils;
import com.meldatra.tmyl.contract.MatcherRecruitContract;
import com.meldatra.tmyl.presenter.MatcherRecruitPresenter;
import com.meldatra.tmyl.hybrid.HybridHelper;
import com.meldatra.tmyl.view.activity.dating.MatcherRecruitStudyVideoActivity;
import com.meldatra.tmyl.view.widget.dialog.BindingTeacherDialog;

/**
 * 红娘招募Activity
 */
public class MatcherRecruit2Activity extends BaseActivity implements MatcherRecruitContract.RecruitView {

    /**
     * The first three bound views serve only as click targets here. Every other bound view is
     * filled in showRecruitIndex.
     */
    @BindView(R.id.LearningVideo)
    TextView LearningVideo;
    @BindView(R.id.immediately_opened)
    TextView immediatelyOpened;
    @BindView(R.id.matcherrecruitthetest)
    TextView matcherrecruitthetest;
    @BindView(R.id.anchor_desc_title)
    TextView anchorDescTitle;
    @BindView(R.id.anchor_desc_content)
    TextView anchorDescContent;
    @BindView(R.id.welfare_details_title)
    TextView welfareDetailsTitle;
    @BindView(R.id.welfare_details_content)
    TextView welfareDetailsContent;
    @BindView(R.id.recruits1_title)
    TextView recruits1Title;
    @BindView(R.id.recruits1_content)
    TextView recruits1Content;
    @BindView(R.id.recruits2_title)
    TextView recruits2Title;
    @BindView(R.id.recruits2_content)
    TextView recruits2Content;
    @BindView(R.id.become_detail_title)
    TextView becomeDetailTitle;
    @BindView(R.id.become_detail_content)
    TextView becomeDetailContent;
    @BindView(R.id.tasks1_title)
    TextView tasks1Title;
    @BindView(R.id.tasks1_current)
    TextView tasks1Current;
    @BindView(R.id.tasks1_total)
    TextView tasks1Total;
    @BindView(R.id.tasks1_current_desc)
    TextView tasks1CurrentDesc;
    @BindView(R.id.tasks2_title)
    TextView tasks2Title;
    @BindView(R.id.tasks2_current)
    TextView tasks2Current;
    @BindView(R.id.tasks2_current_total)
    TextView tasks2CurrentTotal;
    @BindView(R.id.tasks3_title)
    TextView tasks3Title;
    @BindView(R.id.tasks3_current)
    TextView tasks3Current;
    @BindView(R.id.tasks3_current_total)
    TextView tasks3CurrentTotal;
    @BindView(R.id.open_live_title)
    TextView openLiveTitle;
    @BindView(R.id.open_live_content)
    TextView openLiveContent;
    @BindView(R.id.bind_lover_title)
    TextView bindLoverTitle;
    @BindView(R.id.bind_lover_content)
    TextView bindLoverContent;
    @BindView(R.id.team_check_in_title)
    TextView teamCheckInTitle;
    @BindView(R.id.team_check_in_content)
    TextView teamCheckInContent;

    /**
     * Latest response passed to showRecruitIndex. It is null until the first response arrives and
     * is replaced on each successful reload.
     */
    RecruitIndexResponse recruitIndex;

    @Override
    public int getLayoutId() {
        return R.layout.activity_matcherrecruit2;
    }

    @Override
    public MatcherRecruitPresenter createPresenter() {
        return new MatcherRecruitPresenter();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setToolbarTitle(getString(R.string.apply_to_be_matchmaker_matchmaker));
    }

    @Override
    protected void onResume() {
        super.onResume();
        ((MatcherRecruitPresenter) presenter).getRecruitIndex();
    }

    /**
     * recruitAgreementUrl, submit and howacceleratethe have no bound field in this class; they
     * exist only as click targets.
     */
    @OnClick({R.id.recruitAgreementUrl,R.id.submit, R.id.howacceleratethe, R.id.immediately_opened, R.id.matcherrecruitthetest,
            R.id.LearningVideo
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.LearningVideo: {
                // 数据未加载时不处理
                if (recruitIndex != null) {
                    startActivity(new Intent(this, MatcherRecruitStudyVideoActivity.class).putExtra("source", recruitIndex.getVideoUrl()));
                }
            }
            break;
            case R.id.howacceleratethe: {
                openActivity(HowAccelerateTheActivity.class);
            }
            break;
            case R.id.immediately_opened: {
                // 数据未加载时不处理
                if (recruitIndex == null || recruitIndex.getBecome() == null
                        || recruitIndex.getBecome().getOpenLive() == null) {
                    return;
                }
                // The message inserts the openLive coin count through the whether_to_sign_up
                // format string. The null checks above guarantee that getBecome().getOpenLive() is
                // non-null at this point. The lambda is the only listener passed, and it routes to
                // onSignUpConfirmed.
                DialogUtils.getDialogHelper().showConfirmDialog(getActivity(), null, getString(R.string.whether_to_sign_up, recruitIndex.getBecome().getOpenLive().getCoins()),
                        getString(R.string.cancel), getString(R.string.to_sign_up), null, v -> onSignUpConfirmed(v)
                );
            }
            break;
            case R.id.matcherrecruitthetest: {
                openActivity(MatcherExamActivity.class);
            }break;
            case R.id.recruitAgreementUrl: {
                // The agreement URL is read from the config under the key recruitAgreementUrl on
                // each click, not cached in this activity.
                HybridHelper.openPage(this.getActivity(), null, ConfigManager.getInstance().getConfig().getValue("recruitAgreementUrl"), true);
            }
            break;
            case R.id.submit: {
                // The callback given to the submit dialog finishes this activity.
                DialogUtils.getDialogHelper().showSubmitDialog(getSupportFragmentManager(), () -> {
                   closeActivity();
                });
            }break;
        }
    }

    /**
     * The view argument is ignored. It exists only to match the listener signature used by the
     * confirm dialog.
     */
    private void onSignUpConfirmed(View view) {
        ((MatcherRecruitPresenter) presenter).signUpOpenLive();
    }

    // 关闭Activity
    private void closeActivity(){
        finish();
    }

    @Override
    public void showLoading() {
        // This dialog is dismissed in showError, showRecruitIndex and showSignUpSuccess.
        showLoadingDialog(R.string.waitting);
    }

    @Override
    public void showError(String msg) {
        dismissLoadingDialog();
        DialogUtils.getToastHelper().showToast(getActivity(), msg);
    }

    @Override
    public void showRecruitIndex(RecruitIndexResponse response) {
        dismissLoadingDialog();
        // The response is stored before any view is filled, so clicks handled afterwards see the
        // new data.
        recruitIndex = response;

        // 主播简介
        if (response.getAnchorDesc() != null) {
            anchorDescTitle.setText(response.getAnchorDesc().getTitle());
            anchorDescContent.setText(response.getAnchorDesc().getContent());
        }

        // 福利介绍
        if (response.getWelfare() != null && response.getWelfare().getDetails() != null) {
            welfareDetailsTitle.setText(response.getWelfare().getDetails().getTitle());
            welfareDetailsContent.setText(response.getWelfare().getDetails().getContent());

            // Expects getRecruits() to hold at least two entries whenever details is present.
            // Index 0 feeds the first recruit block and index 1 the second. Only the entries
            // themselves are null-checked, not the list or its size.
            if (response.getWelfare().getRecruits().get(0) != null) {
                recruits1Title.setText(response.getWelfare().getRecruits().get(0).getTitle());
                // Recruit content is rendered with Html.fromHtml, unlike the other texts, which
                // are set as plain strings.
                recruits1Content.setText(Html.fromHtml(response.getWelfare().getRecruits().get(0).getContent()));
            }

            if (response.getWelfare().getRecruits().get(1) != null) {
                recruits2Title.setText(response.getWelfare().getRecruits().get(1).getTitle());
                recruits2Content.setText(Html.fromHtml(response.getWelfare().getRecruits().get(1).getContent()));
            }
        }

        // 成为红娘流程
        if (response.getBecome() != null) {
            if (response.getBecome().getDetail() != null) {
                becomeDetailTitle.setText(response.getBecome().getDetail().getTitle());
                becomeDetailContent.setText(response.getBecome().getDetail().getContent());
            }


            // Entries 0, 1 and 2 map to three fixed rows, so the list is expected to hold at least
            // three tasks whenever it is non-null.
            if (response.getBecome().getTasks() != null) {
                if (response.getBecome().getTasks().get(0) != null) {
                    // The first task's title gets two trailing spaces, which the other task titles
                    // do not.
                    tasks1Title.setText(response.getBecome().getTasks().get(0).getTitle() + "  ");
                    tasks1Total.setText(response.getBecome().getTasks().get(0).getTotal());
                    tasks1Current.setText(response.getBecome().getTasks().get(0).getCurrent());
                    tasks1CurrentDesc.setText(response.getBecome().getTasks().get(0).getDesc());
                }

                if (response.getBecome().getTasks().get(1) != null) {
                    tasks2Title.setText(response.getBecome().getTasks().get(1).getTitle());
                    tasks2Current.setText(response.getBecome().getTasks().get(1).getDesc());
                    // The second task shows its progress as a single string: for example, current
                    // 3 and total 10 give "3/10". The first task puts current and total in
                    // separate views, and the third shows only current.
                    tasks2CurrentTotal.setText(response.getBecome().getTasks().get(1).getCurrent() + "/" + response.getBecome().getTasks().get(1).getTotal());
                }

                if (response.getBecome().getTasks().get(2) != null) {
                    tasks3Title.setText(response.getBecome().getTasks().get(2).getTitle());
                    tasks3Current.setText(response.getBecome().getTasks().get(2).getDesc());
                    tasks3CurrentTotal.setText(response.getBecome().getTasks().get(2).getCurrent());
                }
            }

            if (response.getBecome().getOpenLive() != null) {
                // This is the same openLive entry whose coin count both sign-up dialogs display.
                openLiveTitle.setText(response.getBecome().getOpenLive().getTitle());
                openLiveContent.setText(response.getBecome().getOpenLive().getContent());
            }


            if (response.getBecome().getBindLover() != null) {
                bindLoverTitle.setText(response.getBecome().getBindLover().getTitle());
                bindLoverContent.setText(response.getBecome().getBindLover().getContent());
            }

            if (response.getBecome().getTeamCheckIn() != null) {
                teamCheckInTitle.setText(response.getBecome().getTeamCheckIn().getTitle());
                teamCheckInContent.setText(response.getBecome().getTeamCheckIn().getContent());
            }
        }
    }

    @Override
    public void showSignUpSuccess(boolean response) {
        dismissLoadingDialog();
        // The coin count is read from recruitIndex without null checks. This relies on the sign-up
        // having started from the immediately_opened click, which only proceeds when become and
        // openLive are present. The boolean result is not used, and both dialog callbacks are
        // empty, so closing the dialog leaves the screen unchanged.
        DialogUtils.getDialogHelper().showBindingTeacherDialog(getSupportFragmentManager(), null, getString(R.string.sign_up_success, recruitIndex.getBecome().getOpenLive().getCoins()),
                new BindingTeacherDialog.OnDialogListener() {
                    @Override
                    public void Success() {
                    }

                    @Override
                    public void Close() {

                    }
                }

        );

    }

}
