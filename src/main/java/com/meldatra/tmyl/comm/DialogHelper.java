package com.meldatra.tmyl.comm;

import android.content.Context;

/**
 * Holds the application context for code that runs outside an activity (network threads).
 */
public class DialogHelper {
    private static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static Context getAppContext() {
        return appContext;
    }
}
