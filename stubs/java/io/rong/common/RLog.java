// Stands in for RongCloud's io.rong.common.RLog log helper.
package io.rong.common;

import android.util.Log;

public class RLog {

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
