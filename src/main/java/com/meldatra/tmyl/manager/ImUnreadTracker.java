package com.meldatra.tmyl.manager;

import com.meldatra.tmyl.comm.RongCloudManager;

/**
 * Keeps the unread-message badge current.
 */
public class ImUnreadTracker {
    /**
     * One shared tracker.
     */
    private static final ImUnreadTracker INSTANCE = new ImUnreadTracker();

    public static ImUnreadTracker getInstance() {
        return INSTANCE;
    }

    /**
     * Only forwards to RongCloudManager's unread-count refresh.
     */
    public void refresh() {
        RongCloudManager.getInstance().refreshUnreadCount();
    }
}
