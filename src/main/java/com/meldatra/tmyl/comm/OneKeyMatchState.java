package com.meldatra.tmyl.comm;

/**
 * Whether the user is waiting in one-key matching.
 */
public class OneKeyMatchState {
    /**
     * volatile, so a change on one thread is seen by the others. False at start.
     */
    public static volatile boolean isMatching;

    public static boolean isActive() {
        return isMatching;
    }
}
