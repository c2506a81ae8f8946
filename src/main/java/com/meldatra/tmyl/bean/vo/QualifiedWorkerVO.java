/*
 * Holds a worker's id and nickname, both read-only strings.
 */
package com.meldatra.tmyl.bean.vo;

public class QualifiedWorkerVO {
    private String id;
    private String nickname;

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }
}
