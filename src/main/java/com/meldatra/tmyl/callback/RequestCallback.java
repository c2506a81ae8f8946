package com.meldatra.tmyl.callback;

/**
 * The result of a request the screen waits on (the real-person check).
 */
public interface RequestCallback {
    void onStart();

    /**
     * success carries the check's outcome; a request that fails to complete reports through
     * onError instead.
     */
    void onSuccess(boolean success);

    void onError(String message);
}
