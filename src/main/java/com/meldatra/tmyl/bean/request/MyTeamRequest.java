/*
 * Takes an int subType at construction; the refresh flag is set separately and defaults to false.
 */
package com.meldatra.tmyl.bean.request;

public class MyTeamRequest {
    private int subType;
    private boolean refresh;

    public MyTeamRequest(int subType) {
        this.subType = subType;
    }

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }
}
