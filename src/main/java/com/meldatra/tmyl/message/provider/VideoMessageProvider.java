/*
 * Hands SummaryProvider the VideoMessage class and one fixed summary label string.
 */
package com.meldatra.tmyl.message.provider;

import com.meldatra.tmyl.message.content.VideoMessage;

public class VideoMessageProvider extends SummaryProvider<VideoMessage> {

    public VideoMessageProvider() {
        super(VideoMessage.class, "[视频]");
    }
}
