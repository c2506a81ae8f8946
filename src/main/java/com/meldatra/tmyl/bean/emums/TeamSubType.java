/*
 * One constant, TEAM_MEMBER, whose getValue returns 1, separate from its ordinal 0.
 */
package com.meldatra.tmyl.bean.emums;

public enum TeamSubType {
    TEAM_MEMBER(1);

    private final int value;

    TeamSubType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
