/*
 * Enum with a single constant, IMAGE, so values() has one element.
 */
package com.meldatra.tmyl.bean.emums;

public enum MediaType {
    IMAGE;
}
