/*
 * Four constants, USER_CENTER through SEND_MSG, with ordinals 0 to 3.
 */
package com.meldatra.tmyl.bean.emums;

public enum PayEntry {
    USER_CENTER, INTERCEPTOR, FIRST_PAY, SEND_MSG;
}
