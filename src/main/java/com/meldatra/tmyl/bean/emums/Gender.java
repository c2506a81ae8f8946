/*
 * Two constants, MALE and FEMALE, with ordinals 0 and 1.
 */
package com.meldatra.tmyl.bean.emums;

public enum Gender {
    MALE, FEMALE;
}
