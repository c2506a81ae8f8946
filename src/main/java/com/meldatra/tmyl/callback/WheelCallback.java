package com.meldatra.tmyl.callback;

import android.view.View;

/** The cancel and confirm buttons of the wheel picker's title bar. */
public interface WheelCallback {
    /**
     * Each method gets the clicked view, so one handler can serve both buttons.
     */
    void onCancel(View view);

    void onConfirm(View view);
}
