package com.meldatra.tmyl.view.activity.other;

import android.content.Intent;
import android.os.Bundle;

import com.comm.lib.net.subscriber.ApiException;
import com.comm.lib.net.subscriber.ApiSubscriber;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.RegConfigBean;
import com.meldatra.tmyl.comm.GlobalConfigManager;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.hybrid.HybridHelper;
import com.meldatra.tmyl.model.AppActivityReporter;

/**
 * The launcher: the privacy agreement on the first run, then the server's configuration, then the
 * main screen for a logged-in user or the login screen of the configured UI version.
 */
public class SplashActivity extends PermissionActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        checkPrivacy();
    }

    @Override
    protected void onPrivacyAgreed() {
        GlobalConfigManager.getInstance().load().subscribe(new ApiSubscriber<RegConfigBean>() {
            @Override
            public void onSuccess(RegConfigBean config) {
                route();
            }

            @Override
            public void onFailure(ApiException e) {
                // the configuration kept from the last start (or the default) is used
                route();
            }
        });
    }

    private void route() {
        if (isFinishing()) {
            return;
        }
        AppActivityReporter.getInstance().reportFirstActive();
        AppActivityReporter.getInstance().reportActive();
        startActivity(new Intent(this, UserManager.getInstance().isLoggedIn()
                ? HybridHelper.getMainActivityClass() : HybridHelper.getLoginActivityClass()));
        finish();
    }
}
