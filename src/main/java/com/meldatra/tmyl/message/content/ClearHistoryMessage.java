package com.meldatra.tmyl.message.content;

import java.util.Collections;
import java.util.List;

import io.rong.imlib.MessageTag;

/**
 * Flag 0: not stored and not counted unread.
 */
@MessageTag(flag = 0, value = "app:ClearHistoryMsg")
public class ClearHistoryMessage extends JsonMessage {
    private List<String> excludeIds;

    public ClearHistoryMessage(byte[] data) {
        decode(data);
    }

    public static final Creator<ClearHistoryMessage> CREATOR = creator(ClearHistoryMessage.class);

    public List<String> getExcludeIds() {
        // A payload without excludeIds gives an empty immutable list, never null.
        return excludeIds == null ? Collections.<String>emptyList() : excludeIds;
    }
}
