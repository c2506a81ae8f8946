package com.meldatra.tmyl.utils;

import android.app.Service;

import io.rong.imkit.manager.AudioPlayManager;

/**
 * Call bookkeeping shared by the call screens and the message service.
 */
public class CallUtils {

    /** A call is coming in: voice messages stop playing until the call screen ends it. */
    public static void onCallReceived(Service service) {
        // The player is a shared singleton, so this mode holds for every chat screen at once.
        AudioPlayManager.getInstance().setInVoipMode(true);
    }
}
