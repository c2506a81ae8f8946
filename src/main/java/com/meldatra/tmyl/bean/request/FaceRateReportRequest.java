/*
 * Bundles a face id with two ints, mood and rate, all fixed at construction with no range checks.
 */
package com.meldatra.tmyl.bean.request;

public class FaceRateReportRequest {
    private String faceId;
    private int mood;
    private int rate;

    public FaceRateReportRequest(String faceId, int mood, int rate) {
        this.faceId = faceId;
        this.mood = mood;
        this.rate = rate;
    }
}
