package com.meldatra.tmyl.comm;

/**
 * The result of a carrier one-key request: a token, or why there is none.
 */
public interface ResultCallback {
    void onStart();

    /**
     * onFinish has an empty default, so implementers override it only when they need it.
     */
    default void onFinish() {
    }

    void onSuccess(String token);

    void onFailure(String message);

    /** The carrier confirmed the phone number itself rather than handing over a token. */
    default void onPhoneVerified(String mobile) {
    }
}
