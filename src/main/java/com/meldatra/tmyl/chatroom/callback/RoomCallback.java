/*
 * Generic callback with a start signal, a success carrying a typed result, and an error with a
 * message.
 */
package com.meldatra.tmyl.chatroom.callback;

public interface RoomCallback<T> {
    void onStart();

    void onSuccess(T result);

    void onError(String message);
}
