/*
 * Daily check-in screen. initData sets up the toolbar, the reward list and the first detail
 * request, and the presenter answers through the SignInContract.View callbacks. A successful
 * check-in requests the details again, so the day count and list refresh from the server. The
 * adapter's item count decides whether the first-load dialog is shown and dismissed, while the
 * check-in action uses its own dialog.
 */
package com.meldatra.tmyl.view.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.comm.lib.mvp.BasePresenter;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.CheckInResponse;
import com.meldatra.tmyl.bean.response.DailyCheckInDetailResponse;
import com.meldatra.tmyl.comm.DialogUtils;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.contract.SignInContract;
import com.meldatra.tmyl.hybrid.HybridHelper;
import com.meldatra.tmyl.presenter.SignInPresenter;
import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.view.adapter.SignInAdapter;

public class SignInActivity extends BaseActivity implements SignInContract.View {

    @BindView(R.id.signin_checkin)
    TextView signinCheckin;
    @BindView(R.id.signin_status)
    TextView signinStatus;
    @BindView(R.id.signin_day)
    TextView signinDay;
    @BindView(R.id.signin_day_tv)
    TextView signinDayTv;
    @BindView(R.id.signin_invite)
    Button signinInvite;
    @BindView(R.id.signin_recyclerview)
    RecyclerView signinRecyclerview;
    @BindView(R.id.signin_checkin_click)
    RelativeLayout signinCheckinClick;

    /**
     * Its item count stands for first load: zero items means no details have been shown yet.
     */
    private SignInAdapter signInAdapter;

    public BasePresenter createPresenterProvider() {
        return createPresenter();
    }

    public SignInPresenter createPresenter() {
        return new SignInPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_signin;
    }

    @Override
    public void initData(Bundle bundle) {
        setToolbarTitle(R.string.signin_awards);
        // The right-hand toolbar text opens the point rule page through openPointRule.
        setRightText(R.string.detail_rule, this::openPointRule);

        // The adapter is attached before the detail request so the callbacks can read its item
        // count.
        signInAdapter = new SignInAdapter(R.layout.item_signin);
        signinRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        signinRecyclerview.setAdapter(signInAdapter);

        ((SignInPresenter) presenter).getCheckInDetail();
    }

    private void openPointRule(View view) {
        // The path, null and true go to HybridHelper unchanged; their meaning lies in that helper.
        HybridHelper.openPage(this, null, "/web/v1/pointRule", true);
    }

    @OnClick({R.id.signin_checkin_click, R.id.signin_invite})
    public void onViewClicked(View view) {
        // One handler serves both bound ids: the check-in area starts a check-in through the
        // presenter, and invite opens the share page.
        switch (view.getId()) {
            //签到
            case R.id.signin_checkin_click:
                ((SignInPresenter) presenter).checkIn();
                break;
            //邀请有奖
            case R.id.signin_invite:
                // The current user's token fills the %s, so token "abc" gives
                // "/web/v1/share/index/abc".
                HybridHelper.openPage(getActivity(), null, String.format("/web/v1/share/index/%s", UserManager.getInstance().getUser().getToken()), true);
                break;
        }
    }

    @Override
    public void showLoadingIfEmpty() {
        // Shows the dialog only while the list is empty, so reloads of a populated list happen
        // without a dialog.
        if (signInAdapter.getData().size() == 0) {
            showLoadingDialog(R.string.waitting);
        }
    }

    @Override
    public void showCheckInError(String err) {
        // Same empty-list test as showLoadingIfEmpty, so this dismisses only a dialog that method
        // would have shown.
        if (signInAdapter.getData().size() == 0) {
            dismissLoadingDialog();
        }
        DialogUtils.getInstance().showMessage(this, err);
    }

    @Override
    public void showCheckInDetail(DailyCheckInDetailResponse detailResponse) {
        // Checked before replaceData so the test reflects the list as it was when loading began.
        if (signInAdapter.getData().size() == 0) {
            dismissLoadingDialog();
        }
        updateCheckInState(detailResponse.isShowCheckInTip(), detailResponse.getDay());
        signInAdapter.replaceData(detailResponse.getList());
    }

    /**
     * A true flag shows the check-in prompt and makes the area clickable. A false flag hides the
     * prompt, shows the status and day count and blocks clicks. The day text is set either way.
     */
    private void updateCheckInState(boolean isChecked, int day) {
        if (isChecked) {
            signinCheckin.setVisibility(View.VISIBLE);
            signinStatus.setVisibility(View.GONE);
            signinDay.setVisibility(View.GONE);
            signinDayTv.setVisibility(View.GONE);
            signinCheckinClick.setClickable(true);
        } else {
            signinCheckin.setVisibility(View.GONE);
            signinStatus.setVisibility(View.VISIBLE);
            signinDay.setVisibility(View.VISIBLE);
            signinDayTv.setVisibility(View.VISIBLE);
            signinCheckinClick.setClickable(false);
        }
        // Appending "" makes a String; setText(int) would treat the number as a string resource
        // id.
        signinDay.setText(day + "");
    }

    @Override
    public void showLoading() {
        // Shown whatever the list holds; used around the check-in action, not the detail load.
        showLoadingDialog(R.string.waitting);
    }

    @Override
    public void showSignInError(String err) {
        dismissLoadingDialog();
        DialogUtils.getInstance().showMessage(this, err);
    }

    @Override
    public void showSignInSuccess(CheckInResponse checkInResponse) {
        // Closes the check-in dialog, then reloads the details; since the list usually has rows by
        // then, showCheckInDetail skips its own dismiss.
        dismissLoadingDialog();
        ((SignInPresenter) presenter).getCheckInDetail();
    }

}
