// Stands in for RongCloud CallLib's RongCallSession: one single call's id, parties, media type and connect time.
package io.rong.calllib;

public class RongCallSession {

    private final String callId;
    private final String callerUserId;
    private final String targetId;
    private final String selfUserId;
    private final RongCallCommon.CallMediaType mediaType;
    long activeTime;

    /** targetId is the other party, whichever side called. */
    RongCallSession(String callId, String callerUserId, String targetId, String selfUserId, RongCallCommon.CallMediaType mediaType) {
        this.callId = callId;
        this.callerUserId = callerUserId;
        this.targetId = targetId;
        this.selfUserId = selfUserId;
        this.mediaType = mediaType;
    }

    public String getCallId() {
        return callId;
    }

    public String getCallerUserId() {
        return callerUserId;
    }

    /** In a single call the inviter is the caller. */
    public String getInviterUserId() {
        return callerUserId;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getSelfUserId() {
        return selfUserId;
    }

    public RongCallCommon.CallMediaType getMediaType() {
        return mediaType;
    }

    /** When the call connected, 0 before. */
    public long getActiveTime() {
        return activeTime;
    }
}
