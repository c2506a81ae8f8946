package com.comm.lib.util;

import android.os.Build;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public final class DeviceUtils {
    private static final List<String> LOCK_SCREEN_RESTRICTED = Arrays.asList("xiaomi", "vivo", "oppo", "huawei", "honor", "meizu");

    private DeviceUtils() {
    }

    /** True on makers whose systems block showing a screen over the lock screen from the background. */
    public static boolean shouldCheckLockScreen() {
        // Lower-casing with Locale.US keeps the match stable on locales such as Turkish. valueOf
        // turns a null maker into "null".
        return LOCK_SCREEN_RESTRICTED.contains(String.valueOf(Build.MANUFACTURER).toLowerCase(Locale.US));
    }
}
