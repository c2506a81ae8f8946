// Stands in for RongCloud CallLib's RongCallCommon: call media types and the reasons a call ends.
package io.rong.calllib;

public class RongCallCommon {

    public enum CallMediaType {
        AUDIO, VIDEO
    }

    /** Callers read the ordinals: 2 and 11 are the hang-ups of a connected call, 8 the other-device answer. */
    public enum CallDisconnectedReason {
        CANCEL, REJECT, HANGUP, BUSY_LINE, NO_RESPONSE, NETWORK_ERROR, INIT_VIDEO_ERROR, REMOTE_CANCEL,
        OTHER_DEVICE_HAD_ACCEPTED, REMOTE_REJECT, REMOTE_NO_RESPONSE, REMOTE_HANGUP, REMOTE_BUSY_LINE
    }
}
