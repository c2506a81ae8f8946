// Stands in for RongCloud RTC's cn.rongcloud.rtc.utils.FinLog log helper.
package cn.rongcloud.rtc.utils;

import android.util.Log;

public class FinLog {

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void v(String tag, String msg) {
        Log.v(tag, msg);
    }
}
