package com.meldatra.tmyl.view.activity.other;

import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;

/**
 * The invite-friends screen the mine tab opens; its content is not part of this build.
 */
public class InviteFriendActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        // Borrows the home entry layout; only the title is set here.
        return R.layout.activity_home_entry;
    }

    @Override
    public void initData(android.os.Bundle savedInstanceState) {
        setToolbarTitle(R.string.dialog_invite_friends);
    }
}
