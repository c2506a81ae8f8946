/*
 * Reads "uid" and "position" from the intent, sets up the action buttons and asks the presenter
 * for the user's details. The presenter reports back through the view callbacks. The details load
 * fills the header and puts in a profile fragment, and follow, block and accost each have start,
 * success and error callbacks. The chat button depends on the loaded detail, and a block posts
 * HomeUserBlockEvent with the position before the screen closes.
 */
package com.meldatra.tmyl.view.activity.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.comm.lib.bus.RxBus;
import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.ChatSource;
import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.bean.request.AccostRequest;
import com.meldatra.tmyl.bean.response.UserDetailResponse;
import com.meldatra.tmyl.bean.rxbus.EnbaleAccostEvent;
import com.meldatra.tmyl.bean.rxbus.HomeUserBlockEvent;
import com.meldatra.tmyl.bean.vo.GreetVO;
import com.meldatra.tmyl.comm.CallManager;
import com.meldatra.tmyl.comm.DialogUtils;
import com.meldatra.tmyl.comm.ImageLoader;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.contract.PersonHomeContract;
import com.meldatra.tmyl.presenter.PersonHomePresenter;
import com.meldatra.tmyl.view.activity.moment.MyMomentActivity;
import com.meldatra.tmyl.view.fragment.PUserInfoFragment;

/**
 * A user's home page: avatar, nickname, sentence, follow, accost, chat, block, their moments and the
 * profile tab. "position" is the user's row in the list it was opened from (-1: none), handed
 * back in the block and accost events.
 */
public class V3PersonHomeActivity extends BaseActivity<PersonHomePresenter> implements PersonHomeContract.View {
    /**
     * Both uid and position come from the intent in initData, and every action reuses them.
     */
    private String uid;
    private int position;
    /**
     * Null until onUserDetailLoaded; chat does nothing before then.
     */
    private UserDetailResponse detail;
    /**
     * Kept so the follow result can relabel the button after each toggle.
     */
    private TextView followView;

    public static void start(Context context, String uid, int position) {
        Intent intent = new Intent(context, V3PersonHomeActivity.class);
        intent.putExtra("uid", uid);
        intent.putExtra("position", position);
        // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_v3personhome;
    }

    @Override
    public PersonHomePresenter createPresenter() {
        return new PersonHomePresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        uid = getIntent().getStringExtra("uid");
        // Defaults to -1 when the caller passed no position.
        position = getIntent().getIntExtra("position", -1);
        followView = findViewById(R.id.personhome_follow);
        // The tapped view goes to the presenter and returns in followStart, onFollowSuccess and
        // onFollowError, which disable and then re-enable it.
        followView.setOnClickListener(v -> presenter.followUser(v, uid));
        findViewById(R.id.personhome_block).setOnClickListener(v -> presenter.blockUser(uid));
        findViewById(R.id.personhome_accost).setOnClickListener(v -> presenter.accostFemale(new AccostRequest(uid)));
        findViewById(R.id.personhome_chat).setOnClickListener(v -> {
            // Taps before the detail has loaded are ignored.
            if (detail != null) CallManager.getInstance().startChat(this, uid, detail.getNickname(), detail.getAvatar(), ChatSource.OTHER);
        });
        findViewById(R.id.personhome_moments).setOnClickListener(v -> MyMomentActivity.start(this, uid, position));
        findViewById(R.id.personhome_avatar).setOnClickListener(v -> openPreview());
        // Only a male user accosts; a user's own page has no actions on itself.
        boolean self = uid != null && uid.equals(UserManager.getInstance().getUser().getId());
        findViewById(R.id.personhome_actions).setVisibility(self ? View.GONE : View.VISIBLE);
        findViewById(R.id.personhome_accost).setVisibility(UserManager.getInstance().getUser().getGender() == Gender.MALE ? View.VISIBLE : View.GONE);
        // The presenter answers through onUserDetailStart, then either onUserDetailLoaded or
        // onUserDetailError.
        presenter.loadUserDetail(uid);
    }

    @Override
    protected void registerEvents() {
        // the user was blocked, here or from their moments
        RxBus.subscribe(this, HomeUserBlockEvent.class, event -> finish());
    }

    private void openPreview() {
        // The preview receives the same uid and position as this page.
        Intent intent = new Intent(this, PersonPreviewActivity.class);
        intent.putExtra("uid", uid);
        intent.putExtra("position", position);
        startActivity(intent);
    }

    @Override
    public void onUserDetailStart() {
        showLoadingDialog(R.string.waitting);
    }

    @Override
    public void onUserDetailLoaded(UserDetailResponse response) {
        // Closes the dialog opened in onUserDetailStart.
        dismissLoadingDialog();
        detail = response;
        setToolbarTitle(response.getNickname());
        ImageLoader.loadCircle(response.getAvatar(), (ImageView) findViewById(R.id.personhome_avatar));
        ((TextView) findViewById(R.id.personhome_nickname)).setText(response.getNickname());
        ((TextView) findViewById(R.id.personhome_sentence)).setText(response.getSentence());
        // Sets the initial label; afterwards only onFollowSuccess changes it.
        followView.setText(response.isFollowed() ? R.string.home_followed : R.string.home_follow);
        Bundle args = new Bundle();
        args.putInt("position", position);
        // The fragment gets the whole response as a Serializable under "data", along with the
        // position.
        args.putSerializable("data", response);
        PUserInfoFragment info = new PUserInfoFragment();
        info.setArguments(args);
        // replace swaps out any earlier fragment. commitAllowingStateLoss lets the commit run even
        // after the activity has saved its state, where commit would throw.
        getSupportFragmentManager().beginTransaction().replace(R.id.personhome_info, info).commitAllowingStateLoss();
    }

    @Override
    public void onUserDetailError(String message) {
        dismissLoadingDialog();
        DialogUtils.getToaster().showMessage(this, message);
    }

    @Override
    public void followStart(View view) {
        // Disabling the button stops a second follow request while one is in flight.
        view.setEnabled(false);
    }

    @Override
    public void onFollowSuccess(View view, Boolean followed) {
        view.setEnabled(true);
        // A null result counts as not followed.
        followView.setText(Boolean.TRUE.equals(followed) ? R.string.home_followed : R.string.home_follow);
    }

    @Override
    public void onFollowError(View view, String message) {
        view.setEnabled(true);
        DialogUtils.getToaster().showMessage(this, message);
    }

    @Override
    public void onBlockSuccess() {
        // The event carries the position, -1 when none was given, so receivers can find the row.
        RxBus.post(new HomeUserBlockEvent(position));
        DialogUtils.getToaster().showMessageRes(this, R.string.home_blocked);
        finish();
    }

    @Override
    public void onBlockError(String message) {
        DialogUtils.getToaster().showMessage(this, message);
    }

    @Override
    public void onGreetStart() {
    }

    @Override
    public void onGreetLoaded(GreetVO greet) {
    }

    @Override
    public void onGreetError(String message) {
    }

    @Override
    public void onAccostStart() {
        showLoadingDialog(R.string.waitting);
    }

    @Override
    public void onAccostResult(Boolean success) {
        dismissLoadingDialog();
        // A false or null result only closes the dialog; no event and no toast.
        if (Boolean.TRUE.equals(success)) {
            // Posted with the same position as the block event.
            RxBus.post(new EnbaleAccostEvent(position));
            DialogUtils.getToaster().showMessageRes(this, R.string.successfullyStrikeUpAConversation);
        }
    }

    @Override
    public void onAccostError(String message) {
        dismissLoadingDialog();
        DialogUtils.getToaster().showMessage(this, message);
    }
}
