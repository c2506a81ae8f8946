/*
 * Describes one day of a check-in ladder: its day number, its coin reward and whether that day is
 * already checked in.
 */
package com.meldatra.tmyl.bean.vo;

public class DailyCheckInLevelVO {
    private int day;
    private int coin;
    private boolean hasCheckIn;

    public int getDay() {
        return day;
    }

    public int getCoin() {
        return coin;
    }

    public boolean isHasCheckIn() {
        return hasCheckIn;
    }
}
