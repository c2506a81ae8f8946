package com.meldatra.tmyl.view.activity.other;

import android.content.Intent;
import android.os.Bundle;

import com.comm.lib.net.subscriber.ApiException;
import com.comm.lib.net.subscriber.ApiSubscriber;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.RegConfigBean;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.comm.GlobalConfigManager;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.hybrid.HybridHelper;
import com.meldatra.tmyl.model.AppActivityReporter;

/**
 * The launcher: the server's configuration (whose UI version picks the privacy dialog and the
 * screens), the privacy agreement on the first run, then the main screen for a logged-in user, the
 * register screen for one who has not registered, or the login screen of the configured UI version.
 */
public class SplashActivity extends PermissionActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // The privacy dialog waits for the configuration, because the UI version it carries picks
        // which dialog is shown.
        GlobalConfigManager.getInstance().load().subscribe(new ApiSubscriber<RegConfigBean>() {
            @Override
            public void onSuccess(RegConfigBean config) {
                checkPrivacy();
            }

            @Override
            public void onFailure(ApiException e) {
                // the configuration kept from the last start (or the default) is used
                checkPrivacy();
            }
        });
    }

    @Override
    protected void onPrivacyAgreed() {
        route();
    }

    private void route() {
        // The user may have left the splash while the configuration loaded or the dialog was open.
        // In that case nothing is reported or opened.
        if (isFinishing()) {
            return;
        }
        // Reported on every start that gets past the privacy check, before routing.
        AppActivityReporter.getInstance().reportFirstActive();
        AppActivityReporter.getInstance().reportActive();
        UserInfoBean user = UserManager.getInstance().getUser();
        // Not logged in goes to login. Logged in with no gender yet goes back to registration with
        // the saved mobile. Anyone else goes to the main screen.
        startActivity(!UserManager.getInstance().isLoggedIn() ? new Intent(this, HybridHelper.getLoginActivityClass())
                : user.getGender() == null ? HybridHelper.getRegisterIntent(this, user.getMobile(), null)
                : new Intent(this, HybridHelper.getMainActivityClass()));
        // Finished so that going back from the next screen does not return here.
        finish();
    }
}
