package com.meldatra.tmyl.bean.request;

import com.meldatra.tmyl.bean.response.Media;
import java.util.List;

public class PublishMomentRequest {
    private List<Media> medias;

    public void setMedias(List<Media> medias) {
        this.medias = medias;
    }
}
