/*
 * Edits the current user's nickname and shows their sentence, keeping the cached user in step with
 * the server. onResume fetches the profile on every visit and saves it through UserManager. It
 * always refreshes the sentence, but fills the nickname only while the field is empty. save sends
 * the field's text as a ChangeProfileRequest, saves the profile the server returns, and closes.
 * Failures in either step are shown as a toast, and the screen stays open.
 */
package com.meldatra.tmyl.view.activity.user;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.comm.lib.net.subscriber.ApiException;
import com.comm.lib.net.subscriber.ApiSubscriber;
import com.comm.lib.net.transformer.RxUtils;
import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.request.ChangeProfileRequest;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.comm.ToastHelper;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.model.ProfileRepository;

/**
 * The profile editing screen the mine tab opens: loads one's profile, edits the nickname and saves it;
 * the sentence row shows one's sentence and opens its screen.
 */
public class EditUserInfoActivity extends BaseActivity {
    /**
     * One repository serves both the profile fetch and the save.
     */
    private final ProfileRepository repo = new ProfileRepository();

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_user_info;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setToolbarTitle(R.string.edit_info_title);
        setRightText(R.string.edit_info_save, v -> save());
        // Returning from the sentence screen runs onResume, which shows the updated sentence.
        findViewById(R.id.edit_info_sentence_row).setOnClickListener(v -> openActivity(SentenceActivity.class));
    }

    /** Also on coming back from the sentence screen; a nickname being typed is kept. */
    @Override
    protected void onResume() {
        super.onResume();
        repo.getUserInfo().compose(RxUtils.bindToLifecycle(this))
                .subscribe(new ApiSubscriber<UserInfoBean>() {
                    @Override
                    public void onSuccess(UserInfoBean user) {
                        // The fetched profile replaces the saved user every time the screen
                        // resumes.
                        UserManager.getInstance().saveUser(user);
                        EditText nickname = findViewById(R.id.edit_info_nickname);
                        // A field the user has cleared is treated as empty and is filled again
                        // with the server's nickname on the next resume.
                        if (nickname.length() == 0) {
                            nickname.setText(user.getNickname());
                        }
                        ((TextView) findViewById(R.id.edit_info_sentence)).setText(user.getSentence());
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        ToastHelper.getInstance().showToast(EditUserInfoActivity.this, e.getErrorMessage());
                    }
                });
    }

    private void save() {
        // The text is sent exactly as typed, untrimmed, and no client-side check stops an empty
        // nickname.
        String nickname = ((EditText) findViewById(R.id.edit_info_nickname)).getText().toString();
        repo.modifyProfile(new ChangeProfileRequest(nickname)).compose(RxUtils.bindToLifecycle(this))
                .subscribe(new ApiSubscriber<UserInfoBean>() {
                    @Override
                    public void onSuccess(UserInfoBean user) {
                        // The server's reply, not the typed text, becomes the saved user, and the
                        // screen closes only after that.
                        UserManager.getInstance().saveUser(user);
                        finish();
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        ToastHelper.getInstance().showToast(EditUserInfoActivity.this, e.getErrorMessage());
                    }
                });
    }
}
