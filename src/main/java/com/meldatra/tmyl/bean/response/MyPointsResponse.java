package com.meldatra.tmyl.bean.response;

/**
 * The user's points.
 */
public class MyPointsResponse {
    private long points;

    public long getPoints() {
        return points;
    }
}
