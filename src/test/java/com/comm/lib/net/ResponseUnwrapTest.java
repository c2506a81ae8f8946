/*
 * Feeds parsed BaseResponse observables through RxUtils.ioToMain() into an ApiSubscriber and
 * checks how outcomes are split: status 200 hands data to onSuccess, a non-200 status such as 16
 * arrives at onFailure as an ApiException with the server's code and message, and an IOException
 * becomes an ApiException with code NETWORK_ERROR and the app's network-error string. The io
 * scheduler is swapped for trampoline and the main looper is idled so each answer is delivered
 * before the assertions run.
 */
package com.comm.lib.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.comm.lib.app.ActivityStack;
import com.comm.lib.bean.BaseResponse;
import com.comm.lib.net.subscriber.ApiException;
import com.comm.lib.net.subscriber.ApiSubscriber;
import com.comm.lib.net.transformer.RxUtils;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import io.reactivex.Observable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class ResponseUnwrapTest {
    private String received;
    private ApiException failure;

    private final ApiSubscriber<String> subscriber = new ApiSubscriber<String>() {
        @Override
        public void onSuccess(String s) {
            received = s;
        }

        @Override
        public void onFailure(ApiException e) {
            failure = e;
        }
    };

    @Before
    public void setUp() {
        ActivityStack.getInstance().init(RuntimeEnvironment.getApplication());
        // Any io scheduler the transformer uses now runs the work inline on the test thread.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        // Restores the default schedulers so later tests get the real io scheduler.
        RxJavaPlugins.reset();
    }

    private void run(Observable<BaseResponse<String>> call) {
        call.compose(RxUtils.ioToMain()).subscribe(subscriber);
        // Results posted to the main thread arrive only when its looper is run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @SuppressWarnings("unchecked")
    private static Observable<BaseResponse<String>> answer(String json) {
        // Gson parses into the raw BaseResponse type, so data holds whatever Gson makes of the
        // JSON value; the unchecked cast gives it the String type the subscriber expects.
        return Observable.just((BaseResponse<String>) new Gson().fromJson(json, BaseResponse.class));
    }

    @Test
    public void successDeliversDataAndFailedStatusBecomesApiException() {
        run(answer("{\"status\":200,\"msg\":\"ok\",\"data\":\"hello\"}"));
        assertEquals("hello", received);
        assertNull(failure);

        // Cleared so the next assertion proves the failing answer did not reach onSuccess.
        received = null;
        run(answer("{\"status\":16,\"msg\":\"phone already registered\",\"data\":null}"));
        assertNull(received);
        assertEquals(16, failure.getCode());
        assertEquals("phone already registered", failure.getErrorMessage());
    }

    @Test
    public void networkErrorBecomesLocalApiException() {
        run(Observable.error(new IOException("connection refused")));
        assertNull(received);
        assertEquals(ApiException.NETWORK_ERROR, failure.getCode());
        assertEquals(RuntimeEnvironment.getApplication().getString(com.meldatra.tmyl.R.string.comm_error_network),
                failure.getErrorMessage());
    }
}
