package com.meldatra.tmyl.view.widget.ninegrid;

/** One picture of a grid or preview: a thumbnail and the full-size image. */
public class PhotoItem {
    private String thumbnailUrl;
    /**
     * PhotoPreviewAdapter loads this URL; both fields stay null until set.
     */
    private String bigImageUrl;

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getBigImageUrl() {
        return bigImageUrl;
    }

    public void setBigImageUrl(String bigImageUrl) {
        this.bigImageUrl = bigImageUrl;
    }
}
