/*
 * Enum with one constant, ANCHOR_CENTER, so values() has length one.
 */
package com.meldatra.tmyl.bean.emums;

public enum InviteScenes {
    ANCHOR_CENTER;
}
