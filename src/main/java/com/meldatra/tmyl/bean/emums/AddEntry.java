/*
 * Enum with one constant, SEND_GIFT_ONLY, for callers to switch on.
 */
package com.meldatra.tmyl.bean.emums;

public enum AddEntry {
    SEND_GIFT_ONLY;
}
