package com.meldatra.tmyl.view.activity.message;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.fragment.message.SConversationFragment;

import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imlib.model.UserInfo;

/**
 * The chat screen: hosts SConversationFragment for the conversation in the uri RouteUtils starts it with.
 */
public class ConversationActivity extends BaseActivity {
    private String targetId;
    /** Names the chat once the other party's info arrives, when the title was only their id. */
    private final RongUserInfoManager.UserDataObserver titleObserver = info -> {
        if (info.getUserId().equals(targetId) && !TextUtils.isEmpty(info.getName())) {
            // The observer may be called off the main thread, so the title is set on the UI
            // thread.
            runOnUiThread(() -> setToolbarTitle(info.getName()));
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_conversation;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        Uri uri = getIntent().getData();
        String title = uri == null ? null : uri.getQueryParameter("title");
        // A "title" in the uri wins; otherwise the cached user's name, or the target id until the
        // info arrives.
        if (TextUtils.isEmpty(title) && uri != null) {
            targetId = uri.getQueryParameter("targetId");
            UserInfo user = RongUserInfoManager.getInstance().getUserInfo(targetId);
            if (user == null) {
                // Registered only when the user is not cached yet.
                RongUserInfoManager.getInstance().addUserDataObserver(titleObserver);
            }
            title = user != null ? user.getName() : targetId;
        }
        setToolbarTitle(title);
        // After recreation the fragment manager restores the fragment, so it is added only on
        // first creation to avoid a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.conversation_container, new SConversationFragment()).commitNow();
        }
    }

    @Override
    protected void onDestroy() {
        // Removed even if it was never added.
        RongUserInfoManager.getInstance().removeUserDataObserver(titleObserver);
        super.onDestroy();
    }

    /** The remark the user gave the other party, shown as the title when set. */
    public void setRemark(String remark) {
        // An empty remark leaves the current title.
        if (!TextUtils.isEmpty(remark)) {
            setToolbarTitle(remark);
        }
    }
}
