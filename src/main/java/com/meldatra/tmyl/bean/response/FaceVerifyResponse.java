/*
 * Pairs a needFaceVer flag with a scene string, both read-only here.
 */
package com.meldatra.tmyl.bean.response;

public class FaceVerifyResponse {
    private boolean needFaceVer;
    private String scene;

    public boolean isNeedFaceVer() {
        return needFaceVer;
    }

    public String getScene() {
        return scene;
    }
}
