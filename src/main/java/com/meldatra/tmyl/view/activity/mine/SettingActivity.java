package com.meldatra.tmyl.view.activity.mine;

import android.os.Bundle;

import com.comm.lib.app.ActivityStack;
import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.comm.DialogHelper;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.hybrid.HybridHelper;

/**
 * The settings screen the mine tab opens: privacy settings, and logging out to the login screen.
 */
public class SettingActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setToolbarTitle(R.string.settings);
        findViewById(R.id.setting_privacy).setOnClickListener(v -> openActivity(PrivacySettingActivity.class));
        // The dialog is given the saved user's mobile number, and logOut runs only when the user
        // confirms.
        findViewById(R.id.setting_logout).setOnClickListener(v -> DialogHelper.getDialogs().showLogOutDialog(this,
                UserManager.getInstance().getUser().getMobile(), this::logOut));
    }

    /** As after an account logoff: the user is dropped, every screen closed and the login screen opened. */
    private void logOut() {
        UserManager.getInstance().logout(this);
        // All screens are closed before the login screen is opened, so the new login screen is not
        // among those closed.
        ActivityStack.getInstance().finishAll();
        openActivity(HybridHelper.getLoginActivityClass());
    }
}
