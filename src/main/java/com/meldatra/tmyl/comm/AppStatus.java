package com.meldatra.tmyl.comm;

import com.comm.lib.data.SpHelper;

/**
 * App-wide status flags.
 */
public class AppStatus {

    /** A match was found: one-key matching ends. */
    public static void onMatched() {
        // Clears the shared matching flag directly; nothing else is reset here.
        OneKeyMatchState.isMatching = false;
    }

    /** A call screen opened: any one-key matching ends. */
    public static void refresh() {
        OneKeyMatchState.isMatching = false;
    }

    /**
     * Writes straight to the shared SpHelper store; nothing is cached in this class.
     */
    public static void putBoolean(String key, boolean value) {
        SpHelper.getInstance().putBoolean(key, value);
    }
}
