/*
 * Request filled by setters with uid, rid, an AppDeBuffType and a boxed Long time. Unset fields,
 * including time, stay null rather than 0.
 */
package com.meldatra.tmyl.bean.request;

import com.meldatra.tmyl.bean.emums.AppDeBuffType;

public class AppDeBuffRequest {
    private String uid;
    private String rid;
    private AppDeBuffType type;
    private Long time;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public void setType(AppDeBuffType type) {
        this.type = type;
    }

    public void setTime(Long time) {
        this.time = time;
    }
}
