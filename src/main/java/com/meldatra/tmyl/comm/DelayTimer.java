package com.meldatra.tmyl.comm;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

/**
 * Calls an action on the main thread once, after a number of seconds (with the timer's tick, 0).
 */
public class DelayTimer {

    /**
     * The subscription is not kept, so it cannot be cancelled. The action runs even after its
     * screen has closed.
     */
    public void start(int seconds, Consumer<Long> action) {
        Observable.timer(seconds, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(action);
    }
}
