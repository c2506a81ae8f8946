// Stands in for the carrier one-key login SDK (Aliyun number authentication): there is no carrier network here, so every token request fails.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class PhoneNumberAuthHelper {
    private final TokenResultListener listener;

    private PhoneNumberAuthHelper(TokenResultListener listener) {
        this.listener = listener;
    }

    public static PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        // A new helper each call, while the SDK keeps one instance.
        return new PhoneNumberAuthHelper(listener);
    }

    /** Answers later on the main thread, as the carrier round trip would. */
    public void getLoginToken(Context context, int timeout) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onTokenFailed("one-key login is not available"));
    }

    /** The token that verifies the device's number, answered like getLoginToken. */
    public void getVerifyToken(int timeout) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onTokenFailed("number verification is not available"));
    }
}
