/*
 * Lazily creates one Handler bound to the main looper, recreating it if its looper is no longer
 * the main one.
 */
package com.comm.lib.util;

import android.os.Handler;
import android.os.Looper;

/** The shared Handler of the main thread. */
public final class MainHandler extends Handler {
    private static MainHandler instance;

    private MainHandler() {
        super(Looper.getMainLooper());
    }

    /**
     * Synchronized so concurrent first calls create only one instance.
     */
    public static synchronized MainHandler getInstance() {
        if (instance == null || instance.getLooper() != Looper.getMainLooper()) {
            instance = new MainHandler();
        }
        return instance;
    }
}
