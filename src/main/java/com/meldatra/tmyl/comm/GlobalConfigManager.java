package com.meldatra.tmyl.comm;

import com.comm.lib.data.SpHelper;
import com.comm.lib.net.transformer.RxUtils;
import com.google.gson.Gson;
import com.meldatra.tmyl.bean.emums.GlobalUIVersion;
import com.meldatra.tmyl.bean.response.RegConfigBean;
import com.meldatra.tmyl.model.ConfigRepo;

import io.reactivex.Observable;

/**
 * The server's app-wide configuration: the UI version and the registration defaults. The last
 * answer is kept in SpHelper, so a start knows the version before the server answers; until a first
 * answer the version is V3.
 */
public class GlobalConfigManager {
    private static final String KEY_CONFIG = "global_config";
    private static final GlobalConfigManager INSTANCE = new GlobalConfigManager();
    /**
     * Set on the main thread by load and read from any thread.
     */
    private volatile RegConfigBean config;

    public static GlobalConfigManager getInstance() {
        return INSTANCE;
    }

    public static RegConfigBean getConfig() {
        // Read from storage on first use. With nothing stored, "{}" gives an empty bean, so the
        // version is null and V3 is used.
        if (INSTANCE.config == null) {
            String json = SpHelper.getInstance().getString(KEY_CONFIG, null);
            INSTANCE.config = new Gson().fromJson(json == null ? "{}" : json, RegConfigBean.class);
        }
        return INSTANCE.config;
    }

    public GlobalUIVersion getGlobalUIVersion() {
        GlobalUIVersion version = getConfig().getGlobalUIVersion();
        return version == null ? GlobalUIVersion.V3 : version;
    }

    /** Fetches the configuration from the server and keeps it; answers on the main thread. */
    public Observable<RegConfigBean> load() {
        // Nothing runs until subscribed. The kept copy is updated before subscribers see the
        // answer.
        return new ConfigRepo().getRegConfig()
                .compose(RxUtils.ioToMain())
                .doOnNext(answer -> {
                    config = answer;
                    SpHelper.getInstance().putString(KEY_CONFIG, new Gson().toJson(answer));
                });
    }
}
