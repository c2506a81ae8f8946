package com.comm.lib.net.subscriber;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer of an unwrapped API result. Every hook is an overridable no-op: onSubscribe calls
 * onStart, onNext calls onSuccess, and any error becomes an ApiException passed to
 * onError(ApiException), which calls onFailure.
 */
public abstract class ApiSubscriber<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
        // The Disposable reaches onStart, where a subclass can keep it to cancel the call.
        onStart(d);
    }

    public void onStart(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    public void onSuccess(T t) {
    }

    @Override
    public void onError(Throwable e) {
        // Resolves to the ApiException overload. from() passes server failures through, so they
        // keep their status.
        onError(ApiException.from(e));
    }

    public void onError(ApiException e) {
        onFailure(e);
    }

    public void onFailure(ApiException e) {
    }

    @Override
    public void onComplete() {
    }
}
