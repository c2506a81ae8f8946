/*
 * Keeps the app's live activities in creation order: onActivityCreated appends each new one and
 * onActivityDestroyed removes it, once init has registered this object with an Application. Reads
 * and list changes share this object's lock. The finish methods work on a copy taken under that
 * lock and call finish() outside it. finishTop differs by removing the activity itself, so the
 * list changes before the destroy callback arrives.
 */
package com.comm.lib.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's open activities, oldest first, tracked through the Application's lifecycle callbacks
 * once init has run (the library's BaseActivity runs it too). Safe to read from any thread.
 */
public final class ActivityStack implements Application.ActivityLifecycleCallbacks {
    private static final ActivityStack INSTANCE = new ActivityStack();

    /**
     * Ordered oldest to newest, so the last element is the top; guarded by this object's monitor.
     */
    private final List<Activity> activities = new ArrayList<>();
    private Application application;

    private ActivityStack() {
    }

    public static ActivityStack getInstance() {
        return INSTANCE;
    }

    /**
     * Calling again with the same Application does nothing; a different one takes the callbacks
     * over, so only one Application reports to this list at a time.
     */
    public synchronized void init(Application app) {
        if (application != app) {
            if (application != null) {
                application.unregisterActivityLifecycleCallbacks(this);
            }
            application = app;
            app.registerActivityLifecycleCallbacks(this);
        }
    }

    /** The application context, or null before init. */
    public synchronized Context getContext() {
        return application;
    }

    /** The newest open activity, or null when none is open. */
    public synchronized Activity getTopActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    public Activity getCurrentActivity() {
        return getTopActivity();
    }

    /**
     * Matches the exact runtime class, so subclasses do not count, and skips activities already
     * finishing.
     */
    public synchronized boolean isActivityExist(Class<?> cls) {
        for (Activity activity : activities) {
            if (activity.getClass() == cls && !activity.isFinishing()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Finishes every open instance of exactly this class; each leaves the list only when its
     * destroy callback runs.
     */
    public void finishActivity(Class<?> cls) {
        for (Activity activity : snapshot()) {
            if (activity.getClass() == cls) {
                activity.finish();
            }
        }
    }

    public void finishAll() {
        for (Activity activity : snapshot()) {
            activity.finish();
        }
    }

    public void finishAllExcept(Class<?> cls) {
        for (Activity activity : snapshot()) {
            if (activity.getClass() != cls) {
                activity.finish();
            }
        }
    }

    /** Finishes the newest activity and takes it off the stack at once. */
    void finishTop() {
        Activity top;
        synchronized (this) {
            if (activities.isEmpty()) {
                return;
            }
            // Removed here rather than in onActivityDestroyed so getTopActivity sees the one
            // beneath at once; the later destroy callback then finds nothing to remove.
            top = activities.remove(activities.size() - 1);
        }
        top.finish();
    }

    /** A stable key for the given name: the hex MD5 of its UTF-8 bytes. */
    public String buildKey(String name) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(String.valueOf(name).getBytes(StandardCharsets.UTF_8));
            // Signum 1 keeps the number positive and the zero padding restores leading zero bytes,
            // so the result is always 32 hex digits.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A copy, so callers iterate without holding the lock while callbacks may change the list.
     */
    private synchronized List<Activity> snapshot() {
        return new ArrayList<>(activities);
    }

    @Override
    public synchronized void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // A repeated create callback for the same activity adds no duplicate.
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    @Override
    public synchronized void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
