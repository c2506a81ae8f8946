package com.meldatra.tmyl.utils;

import android.os.Build;
import android.provider.Settings;

import com.comm.lib.app.ActivityStack;
import com.meldatra.tmyl.chatroom.RoomManager;
import com.meldatra.tmyl.comm.CallManager;

/**
 * What the app is doing right now, for popups that must not interrupt it.
 */
public class AppStateManager {
    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static final AppStateManager INSTANCE = new AppStateManager();

    public static AppStateManager getInstance() {
        return INSTANCE;
    }

    /** In a call or in a live room. */
    public boolean isBusy() {
        return CallManager.getInstance().isInCall() || RoomManager.getInstance().isInRoom();
    }

    /** Whether the app may draw over other apps (the floating call and message windows). */
    public boolean isFloatWindowEnabled() {
        // Before Android M, drawing over other apps needs no runtime grant, so it counts as
        // enabled. canDrawOverlays exists only from M on, and the version test comes first so it
        // is never called earlier.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || Settings.canDrawOverlays(ActivityStack.getInstance().getContext());
    }
}
