package com.meldatra.tmyl.app;

import android.app.Application;

import com.meldatra.tmyl.comm.DialogHelper;

public class SApplication extends Application {
    /** Setting holding the API wire key (16, 24 or 32 characters), shared with the API server. */
    public static final String KEY_SETTING = "tmyl.api.key";

    @Override
    public void onCreate() {
        super.onCreate();
        DialogHelper.init(this);
    }

    public String getKey() {
        return System.getProperty(KEY_SETTING, "tmyl-local-key16");
    }
}
