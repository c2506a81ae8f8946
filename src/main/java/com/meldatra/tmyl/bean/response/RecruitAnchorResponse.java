/*
 * Holds a video URL string and a view_course_video flag; the flag's setter can change it after the
 * object is filled.
 */
package com.meldatra.tmyl.bean.response;

public class RecruitAnchorResponse {
    private String videoUrl;
    private boolean view_course_video;

    public String getVideoUrl() {
        return videoUrl;
    }

    public boolean isView_course_video() {
        return view_course_video;
    }

    public void setView_course_video(boolean view_course_video) {
        this.view_course_video = view_course_video;
    }
}
