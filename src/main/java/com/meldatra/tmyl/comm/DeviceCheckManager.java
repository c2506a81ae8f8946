/*
 * Reads the anti-fraud SDK's device id and passes it to the callback on the calling thread, before
 * fetchToken returns.
 */
package com.meldatra.tmyl.comm;

import android.text.TextUtils;

import com.ishumei.smantifraud.SmAntiFraud;

/**
 * The device-risk token sent with a registration.
 */
public class DeviceCheckManager {
    private static final DeviceCheckManager INSTANCE = new DeviceCheckManager();

    public static DeviceCheckManager getInstance() {
        return INSTANCE;
    }

    public void fetchToken(Callback callback) {
        String token = SmAntiFraud.getDeviceId();
        // A null or empty id calls onFailure, with no retry.
        if (TextUtils.isEmpty(token)) {
            callback.onFailure();
        } else {
            callback.onSuccess(token);
        }
    }

    public interface Callback {
        void onSuccess(String token);

        void onFailure();
    }
}
