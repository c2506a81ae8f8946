/*
 * Request body for accepting a call: call id, CallSource, CallType and the from and to user ids.
 * Fields are set one by one through setters. Any field left unset stays null, since there is no
 * constructor or check that all are filled.
 */
package com.meldatra.tmyl.bean.request;

import com.meldatra.tmyl.bean.emums.CallSource;
import com.meldatra.tmyl.bean.emums.CallType;

public class AcceptRequest {
    private String callId;
    private CallSource callSource;
    private CallType callType;
    private String fromId;
    private String toId;

    public void setCallId(String callId) {
        this.callId = callId;
    }

    public void setCallSource(CallSource callSource) {
        this.callSource = callSource;
    }

    public void setCallType(CallType callType) {
        this.callType = callType;
    }

    public void setFromId(String fromId) {
        this.fromId = fromId;
    }

    public void setToId(String toId) {
        this.toId = toId;
    }
}
