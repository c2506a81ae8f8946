/*
 * Two ranking scopes, MONTH and ALL, with ordinals 0 and 1.
 */
package com.meldatra.tmyl.bean.emums;

public enum RankType {
    MONTH, ALL;
}
