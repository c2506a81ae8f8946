package com.meldatra.tmyl.message.content;

import io.rong.imlib.MessageTag;

/**
 * Flag 3: stored and counted unread. No fields.
 */
@MessageTag(flag = 3, value = "app:VideoMsg")
public class VideoMessage extends JsonMessage {
    public VideoMessage(byte[] data) {
        decode(data);
    }

    public static final Creator<VideoMessage> CREATOR = creator(VideoMessage.class);
}
