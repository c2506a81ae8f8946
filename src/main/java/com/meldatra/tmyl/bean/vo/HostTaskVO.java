package com.meldatra.tmyl.bean.vo;

/** One host level task: its name and how far the host has got. */
public class HostTaskVO {
    private String title;
    /**
     * Progress is current out of total; for example, 3 of 10 is 30%. Guard against a total of 0
     * before dividing.
     */
    private int current;
    private int total;

    public String getTitle() {
        return title;
    }

    public int getCurrent() {
        return current;
    }

    public int getTotal() {
        return total;
    }
}
