/*
 * Holds one posted item, all read-only: ids, text, a Media list, a creation time as a long, an
 * author nickname and a praise count. A Media object built through its constructor gets a key and
 * a type, but no url.
 */
package com.meldatra.tmyl.bean.response;

import java.util.List;

public class MomentBean {
    private String id;
    private String uid;
    private String content;
    private List<Media> medias;
    private long createTime;
    private String nickname;
    private int praiseCount;

    public String getId() {
        return id;
    }

    public String getUid() {
        return uid;
    }

    public String getContent() {
        return content;
    }

    public List<Media> getMedias() {
        return medias;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getNickname() {
        return nickname;
    }

    public int getPraiseCount() {
        return praiseCount;
    }
}
