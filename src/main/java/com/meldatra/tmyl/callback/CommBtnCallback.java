package com.meldatra.tmyl.callback;

/** The one button of CommBtnContentDialog. */
public interface CommBtnCallback {
    /**
     * Takes no arguments, so the implementer must already hold any state it needs.
     */
    void onClick();
}
