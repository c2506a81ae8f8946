/*
 * Marks a record as INCOME or EXPEND, with ordinals 0 and 1.
 */
package com.meldatra.tmyl.bean.emums;

public enum ConsumeType {
    INCOME, EXPEND;
}
