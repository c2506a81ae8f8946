package com.meldatra.tmyl.manager;

import com.orhanobut.logger.Logger;

/**
 * Usage events. No analytics service is part of this build, so events go to the log.
 */
public class StatisticsManager {
    private static final StatisticsManager INSTANCE = new StatisticsManager();

    public static StatisticsManager getInstance() {
        return INSTANCE;
    }

    /**
     * Writes at info level with an "event: " prefix. Nothing leaves the device.
     */
    public void logEvent(String event) {
        Logger.i("event: " + event);
    }
}
