package com.meldatra.tmyl.utils;

import com.comm.lib.app.ActivityStack;

public class PhotoUtils {

    /** The authority of the app's FileProvider, through which the camera writes its photo. */
    public static String getFileProviderAuthority() {
        // Built from the running package name, so every application id gets its own authority.
        return ActivityStack.getInstance().getContext().getPackageName() + ".fileprovider";
    }
}
