package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.emums.MediaType;

public class Media {
    private String key;
    /** The picture's address, which the server gives with a published moment. */
    private String url;
    private MediaType type;
    private boolean local;

    /**
     * Sets only key and type, so url stays null and local stays false until changed.
     */
    public Media(String key, MediaType type) {
        this.key = key;
        this.type = type;
    }

    public String getKey() {
        return key;
    }

    public String getUrl() {
        return url;
    }

    /**
     * local has a setter but no getter in this class.
     */
    public void setLocal(boolean local) {
        this.local = local;
    }
}
