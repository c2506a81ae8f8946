/*
 * Holds a path and a Bitmap, each set independently through its own setter.
 */
package com.meldatra.tmyl.bean.other;

import android.graphics.Bitmap;

public class ShareBean {
    private String path;
    private Bitmap bitmap;

    public void setPath(String path) {
        this.path = path;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
