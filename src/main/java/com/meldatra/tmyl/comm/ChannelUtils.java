/*
 * Reads the CHANNEL entry of this app's manifest meta-data as text, and falls back to "official"
 * when the entry is absent or the package lookup fails.
 */
package com.meldatra.tmyl.comm;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * The distribution channel, from the manifest's CHANNEL meta-data; "official" when none is set.
 */
public class ChannelUtils {

    public static String getChannel(Context context) {
        try {
            // Without GET_META_DATA the returned info carries no metaData bundle.
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.get("CHANNEL") != null) {
                // String.valueOf also covers numeric values, which the manifest parser stores as
                // numbers rather than strings.
                return String.valueOf(info.metaData.get("CHANNEL"));
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return "official";
    }
}
