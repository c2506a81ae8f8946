/*
 * Holds an image path and an addTag flag, each with a getter and a setter, so callers can read
 * back what they stored. The path starts null and the flag starts false.
 */
package com.meldatra.tmyl.bean.request;

public class MediaChoseBean {
    private String imagePath;
    private boolean addTag;

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public boolean isAddTag() {
        return addTag;
    }

    public void setAddTag(boolean addTag) {
        this.addTag = addTag;
    }
}
