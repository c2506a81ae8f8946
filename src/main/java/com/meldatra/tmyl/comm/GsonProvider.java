/*
 * Holds one default-configured Gson, built when the class loads and returned by every getGson
 * call.
 */
package com.meldatra.tmyl.comm;

import com.google.gson.Gson;

/**
 * The app's shared Gson instance.
 */
public class GsonProvider {
    private static final GsonProvider INSTANCE = new GsonProvider();
    private final Gson gson = new Gson();

    public static GsonProvider getInstance() {
        return INSTANCE;
    }

    public Gson getGson() {
        return gson;
    }
}
