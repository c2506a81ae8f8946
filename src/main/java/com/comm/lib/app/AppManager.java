package com.comm.lib.app;

import android.app.Activity;

/**
 * The app-level facade over ActivityStack. getInstance and currentActivity are looked up by
 * reflection (io.rong.callkit.AppModuleReflection), so they stay declared here.
 */
public class AppManager {
    private static final AppManager INSTANCE = new AppManager();

    private boolean messageTab;

    public static AppManager getInstance() {
        return INSTANCE;
    }

    public Activity currentActivity() {
        // Null when no activity is open.
        return ActivityStack.getInstance().getTopActivity();
    }

    /**
     * False for an activity that is still listed but already finishing.
     */
    public boolean isActivityAlive(Class<?> cls) {
        return ActivityStack.getInstance().isActivityExist(cls);
    }

    /** Finishes the top activity; currentActivity() is the one underneath right away. */
    public void finishActivity() {
        ActivityStack.getInstance().finishTop();
    }

    public void setMessageTab(boolean messageTab) {
        this.messageTab = messageTab;
    }
}
