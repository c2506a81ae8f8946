/*
 * Routes events through one serialized PublishSubject: post feeds it from any thread, and each
 * subscription filters by class and observes on the main thread. Subscriptions are grouped per
 * owner, so unsubscribe(owner) disposes all of them at once. An event posted while no one
 * subscribes to its type is dropped.
 */
package com.comm.lib.bus;

import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * App-wide event bus. Events posted from any thread reach the subscribers of their type on the
 * main thread; a handler that throws is logged and stays subscribed until its owner unsubscribes.
 */
public final class RxBus {
    /**
     * Serialized so concurrent post calls from several threads reach observers one at a time.
     */
    private static final Subject<Object> BUS = PublishSubject.create().toSerialized();
    /**
     * Keyed by the owner's equals/hashCode and guarded by its own monitor; an owner's entry lives
     * until unsubscribe.
     */
    private static final Map<Object, CompositeDisposable> OWNERS = new HashMap<>();

    private RxBus() {
    }

    public static void post(Object event) {
        BUS.onNext(event);
    }

    public static <T> void subscribe(Object owner, Class<T> type, Consumer<? super T> onEvent) {
        CompositeDisposable disposables;
        synchronized (OWNERS) {
            disposables = OWNERS.get(owner);
            if (disposables == null) {
                disposables = new CompositeDisposable();
                OWNERS.put(owner, disposables);
            }
        }
        // ofType also passes subclasses of type, and deliver catches handler errors so the stream
        // never receives one and the subscription stays alive.
        disposables.add(BUS.ofType(type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> deliver(onEvent, event)));
    }

    public static void unsubscribe(Object owner) {
        CompositeDisposable disposables;
        synchronized (OWNERS) {
            disposables = OWNERS.remove(owner);
        }
        if (disposables != null) {
            disposables.dispose();
        }
    }

    private static <T> void deliver(Consumer<? super T> onEvent, T event) {
        try {
            onEvent.accept(event);
        } catch (Throwable e) {
            Logger.e(e, "RxBus handler failed for %s", event);
        }
    }
}
