/*
 * Pairs text content with a list of Media; setMedias keeps the given list reference without
 * copying it.
 */
package com.meldatra.tmyl.bean.request;

import com.meldatra.tmyl.bean.response.Media;
import java.util.List;

public class PublishMomentRequest {
    private String content;
    private List<Media> medias;

    public void setContent(String content) {
        this.content = content;
    }

    public void setMedias(List<Media> medias) {
        this.medias = medias;
    }
}
