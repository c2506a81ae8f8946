package com.meldatra.tmyl.comm;

import android.app.Activity;

import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;

/**
 * Asks the carrier for a one-key token for the phone number in the device.
 */
public class OneKeyLoginHelper {
    private static final OneKeyLoginHelper INSTANCE = new OneKeyLoginHelper();
    /**
     * The same 5000 ms limit applies to both kinds of token.
     */
    private static final int TIMEOUT_MS = 5000;

    public static OneKeyLoginHelper getInstance() {
        return INSTANCE;
    }

    /** type 1 asks for a token to bind (verify) the phone, any other value one to log in with. */
    public void requestToken(Activity activity, int type, ResultCallback callback) {
        // onStart comes before the SDK call, and onFinish always comes before onSuccess or
        // onFailure.
        callback.onStart();
        PhoneNumberAuthHelper helper = PhoneNumberAuthHelper.getInstance(activity, new TokenResultListener() {
            @Override
            public void onTokenSuccess(String token) {
                callback.onFinish();
                callback.onSuccess(token);
            }

            @Override
            public void onTokenFailed(String message) {
                callback.onFinish();
                callback.onFailure(message);
            }
        });
        if (type == 1) {
            helper.getVerifyToken(TIMEOUT_MS);
        } else {
            helper.getLoginToken(activity, TIMEOUT_MS);
        }
    }
}
