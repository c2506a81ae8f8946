package com.meldatra.tmyl.callback;

/** Called when the user chooses to leave the app from a leave-app dialog. */
public interface LeaveAppCallback {
    /**
     * Takes no arguments, so the implementer must already hold any state it needs.
     */
    void onLeave();
}
