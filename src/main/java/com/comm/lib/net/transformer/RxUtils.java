/*
 * Builds ObservableTransformers for API streams. ioToMain is the base step: subscribe on the io
 * scheduler, observe on the main thread, then map each BaseResponse through ResultFunction so a
 * non-success status becomes an ApiException error. The bind variants compose ioToMain and then
 * add an RxLifecycle binding that completes the stream at a lifecycle event of the provider.
 * schedulers and applyBackgroundSchedulers only change threads and leave the response wrapped.
 */
package com.comm.lib.net.transformer;

import androidx.fragment.app.Fragment;

import com.comm.lib.bean.BaseResponse;
import com.comm.lib.net.base.ResultFunction;
import com.trello.rxlifecycle3.LifecycleProvider;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.trello.rxlifecycle3.android.FragmentEvent;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Transformers for API calls: run on io, deliver on main, unwrap the BaseResponse (a failed status
 * becomes an ApiException), and optionally end with the view's lifecycle. A null provider binds to
 * nothing.
 */
public final class RxUtils {
    private RxUtils() {
    }

    public static <T> ObservableTransformer<BaseResponse<T>, T> ioToMain() {
        // The map runs after observeOn, so unwrapping and any ApiException happen on the main
        // thread.
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResultFunction<T>());
    }

    /** Ends with the provider's matching lifecycle event. */
    public static <T> ObservableTransformer<BaseResponse<T>, T> bindToLifecycle(LifecycleProvider<?> provider) {
        return upstream -> {
            io.reactivex.Observable<T> result = upstream.compose(RxUtils.<T>ioToMain());
            // bindToLifecycle lets the provider pick the event that mirrors the current one, for
            // example subscribed in onResume ends at onPause.
            return provider == null ? result : result.compose(provider.<T>bindToLifecycle());
        };
    }

    public static <T> ObservableTransformer<BaseResponse<T>, T> bindUntilStop(LifecycleProvider<?> provider) {
        return bindUntil(provider, ActivityEvent.STOP, FragmentEvent.STOP);
    }

    public static <T> ObservableTransformer<BaseResponse<T>, T> bindUntilDestroy(LifecycleProvider<?> provider) {
        return bindUntil(provider, ActivityEvent.DESTROY, FragmentEvent.DESTROY);
    }

    @SuppressWarnings("unchecked")
    private static <T> ObservableTransformer<BaseResponse<T>, T> bindUntil(LifecycleProvider<?> provider,
                                                                          ActivityEvent activityEvent,
                                                                          FragmentEvent fragmentEvent) {
        return upstream -> {
            io.reactivex.Observable<T> result = upstream.compose(RxUtils.<T>ioToMain());
            if (provider == null) {
                return result;
            }
            // Fragment providers emit FragmentEvent, so they get the fragment event; any other
            // provider is cast as an ActivityEvent source.
            if (provider instanceof Fragment) {
                return result.compose(((LifecycleProvider<FragmentEvent>) provider).<T>bindUntilEvent(fragmentEvent));
            }
            return result.compose(((LifecycleProvider<ActivityEvent>) provider).<T>bindUntilEvent(activityEvent));
        };
    }

    /** io and main threads only; the response stays wrapped. */
    public static <T> ObservableTransformer<T, T> schedulers() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /** Runs the call on io; for fire-and-forget calls. */
    public static <T> ObservableTransformer<T, T> applyBackgroundSchedulers() {
        // No observeOn, so results and errors arrive on the io thread.
        return upstream -> upstream.subscribeOn(Schedulers.io());
    }

    public static Scheduler mainThread() {
        return AndroidSchedulers.mainThread();
    }
}
