/*
 * Holds a target id with a CallType and a CallSource. It has setters but no getters, so callers
 * fill the three fields one at a time and nothing here reads them back.
 */
package com.meldatra.tmyl.bean.request;

import com.meldatra.tmyl.bean.emums.CallSource;
import com.meldatra.tmyl.bean.emums.CallType;

public class CallRequest {
    private String targetId;
    private CallType callType;
    private CallSource callSource;

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public void setCallType(CallType callType) {
        this.callType = callType;
    }

    public void setCallSource(CallSource callSource) {
        this.callSource = callSource;
    }
}
