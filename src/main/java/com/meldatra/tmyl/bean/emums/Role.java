/*
 * Two user roles, NORMAL and ANCHOR, with ordinals 0 and 1.
 */
package com.meldatra.tmyl.bean.emums;

public enum Role {
    NORMAL, ANCHOR;
}
