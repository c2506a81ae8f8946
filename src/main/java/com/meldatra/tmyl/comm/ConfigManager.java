/*
 * Keeps one process-wide instance, and creating it starts an asynchronous request for config/v2.
 * The answer's entries are copied into Config's map on the main thread, so getConfigValue and
 * getValue return null for any key until that answer arrives. Both read the same map. LocalStore
 * is separate: it keeps per-user counters in the "local_store" preferences file.
 */
package com.meldatra.tmyl.comm;

import android.content.Context;
import android.content.SharedPreferences;

import com.comm.lib.app.ActivityStack;
import com.comm.lib.net.subscriber.ApiSubscriber;
import com.comm.lib.net.transformer.RxUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.db.ConfigEntity;
import com.meldatra.tmyl.bean.request.BaseRequest;
import com.meldatra.tmyl.network.ApiClient;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The server's key/value configuration (config/v2), fetched when first asked for, and values kept on
 * the device.
 */
public class ConfigManager {
    private static volatile ConfigManager instance;
    private final Config config = new Config();
    private final LocalStore localStore = new LocalStore();

    /**
     * Double-checked locking on the volatile field. load runs inside the lock, once, when the
     * instance is first made.
     */
    public static ConfigManager getInstance() {
        if (instance == null) {
            synchronized (ConfigManager.class) {
                if (instance == null) {
                    instance = new ConfigManager();
                    instance.load();
                }
            }
        }
        return instance;
    }

    public Config getConfig() {
        return config;
    }

    public LocalStore getLocalStore() {
        return localStore;
    }

    /**
     * Each call sends a new request. Keys in its answer overwrite earlier values, and keys the
     * answer lacks keep their old values.
     */
    public void load() {
        ApiClient.getInstance().create(SAPI.class).getConfig(new BaseRequest())
                .compose(RxUtils.ioToMain())
                .subscribe(new ApiSubscriber<List<ConfigEntity>>() {
                    @Override
                    public void onSuccess(List<ConfigEntity> entities) {
                        Gson gson = new Gson();
                        for (ConfigEntity entity : entities) {
                            // Each entity is turned into a JSON tree so that its "key" and "value"
                            // fields can be read by name. Gson leaves null fields out of the tree,
                            // so get returns null for them.
                            JsonObject json = gson.toJsonTree(entity).getAsJsonObject();
                            JsonElement key = json.get("key");
                            JsonElement value = json.get("value");
                            // The map is a ConcurrentHashMap, which rejects null keys and values,
                            // so any entry that lacks either one is skipped.
                            if (key != null && value != null && !value.isJsonNull()) {
                                config.values.put(key.getAsString(), value.getAsString());
                            }
                        }
                    }
                });
    }

    public static class Config {
        /**
         * Written on the main thread by load and readable from any thread.
         */
        final Map<String, String> values = new ConcurrentHashMap<>();

        public String getConfigValue(String key) {
            return values.get(key);
        }

        public String getValue(String key) {
            return values.get(key);
        }
    }

    public static class LocalStore {

        /** How many times the short-reply tip was shown to the user. */
        public int getTipCount(String userId) {
            // Counters are kept per user: user "42" is stored under "tip_count_42". A user with no
            // entry reads 0.
            return prefs().getInt("tip_count_" + userId, 0);
        }

        public void raiseTipCount(String userId) {
            // Reads the count and writes one more, so 0 becomes 1. apply saves to disk in the
            // background, but later reads see the new value at once.
            prefs().edit().putInt("tip_count_" + userId, getTipCount(userId) + 1).apply();
        }

        private static SharedPreferences prefs() {
            // Needs the context that ActivityStack holds.
            return ActivityStack.getInstance().getContext().getSharedPreferences("local_store", Context.MODE_PRIVATE);
        }
    }
}
