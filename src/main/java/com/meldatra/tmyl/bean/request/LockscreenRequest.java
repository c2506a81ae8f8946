/*
 * Wraps one LockscreenAction, set once in the constructor, with no setter to change it.
 */
package com.meldatra.tmyl.bean.request;

import com.meldatra.tmyl.bean.emums.LockscreenAction;

public class LockscreenRequest {
    private LockscreenAction action;

    public LockscreenRequest(LockscreenAction action) {
        this.action = action;
    }
}
