package com.meldatra.tmyl.app;

import android.app.Application;

import com.comm.lib.app.ActivityStack;
import com.meldatra.tmyl.comm.DialogHelper;
import com.meldatra.tmyl.comm.RongCloudManager;

public class SApplication extends Application {
    /** Setting holding the API wire key (16, 24 or 32 characters), shared with the API server. */
    public static final String KEY_SETTING = "tmyl.api.key";
    /** Setting holding the RongCloud app key. */
    public static final String RONG_APP_KEY_SETTING = "tmyl.rong.appKey";

    @Override
    public void onCreate() {
        super.onCreate();
        DialogHelper.init(this);
        ActivityStack.getInstance().init(this);
        // Without the property set, the fixed default app key is used.
        RongCloudManager.getInstance().init(this, System.getProperty(RONG_APP_KEY_SETTING, "tmyl-local-app"));
    }

    /**
     * Reads the property on every call, so a value set after startup takes effect.
     */
    public String getKey() {
        return System.getProperty(KEY_SETTING, "tmyl-local-key16");
    }
}
