/*
 * Reads and writes single values in one private preferences file, fetching the context from
 * ActivityStack on every call, so ActivityStack.init must have run first.
 */
package com.comm.lib.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.comm.lib.app.ActivityStack;

/** The app's one shared-preferences file, opened through the application context. */
public final class SpHelper {
    static final String FILE = "comm_sp";
    private static final SpHelper INSTANCE = new SpHelper();

    private SpHelper() {
    }

    public static SpHelper getInstance() {
        return INSTANCE;
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        // apply writes to disk in the background; the new value is visible to the next read right
        // away.
        prefs().edit().putBoolean(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    private SharedPreferences prefs() {
        // getContext is null before init, and this line then throws NullPointerException.
        return ActivityStack.getInstance().getContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }
}
