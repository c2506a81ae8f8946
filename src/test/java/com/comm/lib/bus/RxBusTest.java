/*
 * Checks that RxBus hands a posted value only to handlers subscribed for its type, runs them on
 * the main looper even when the post comes from another thread, keeps delivering after a handler
 * throws, and delivers nothing to an owner once it is unsubscribed.
 */
package com.comm.lib.bus;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RxBusTest {

    @Test
    public void deliversByTypeOnMainThreadSurvivesHandlerErrorsAndStopsOnUnsubscribe() throws Exception {
        Object owner = new Object();
        List<String> got = new ArrayList<>();
        List<Thread> threads = new ArrayList<>();
        RxBus.subscribe(owner, String.class, s -> {
            got.add(s);
            threads.add(Thread.currentThread());
            if (s.equals("boom")) {
                throw new IllegalStateException("handler failed");
            }
        });

        Thread poster = new Thread(() -> {
            RxBus.post("boom");
            RxBus.post(42);
            RxBus.post("after");
        });
        poster.start();
        poster.join();
        // Delivery is queued to the main looper, so nothing reaches the handler until the queued
        // tasks are run here.
        shadowOf(Looper.getMainLooper()).idle();
        // The Integer 42 is skipped because only String was subscribed, and "after" still arrives
        // although the handler threw on "boom".
        assertEquals(Arrays.asList("boom", "after"), got);
        assertEquals(Looper.getMainLooper().getThread(), threads.get(1));

        RxBus.unsubscribe(owner);
        RxBus.post("ignored");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, got.size());
    }
}
