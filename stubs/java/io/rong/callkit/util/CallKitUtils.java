// Stands in for the app-modified CallKit's CallKitUtils: call state flags and name shortening.
package io.rong.callkit.util;

public class CallKitUtils {

    public static boolean callConnected;
    public static boolean shouldShowFloat;

    private static final int MAX_NAME_LENGTH = 10;

    /** Names longer than ten characters are cut to ten and an ellipsis. */
    public static String nickNameRestrict(String name) {
        if (name == null || name.length() <= MAX_NAME_LENGTH) return name;
        return name.substring(0, MAX_NAME_LENGTH) + "…";
    }
}
