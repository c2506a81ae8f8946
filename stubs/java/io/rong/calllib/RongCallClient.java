// Stands in for RongCloud CallLib's RongCallClient: keeps the one single call's session and its progress; no audio or video
// flows, so the listener gets no camera view (the call screen makes its own surfaces).
package io.rong.calllib;

import cn.rongcloud.rtc.api.RCRTCConfig;

import io.rong.imlib.RongIMClient;

import java.util.UUID;

public class RongCallClient {

    private static final RongCallClient INSTANCE = new RongCallClient();

    private RongCallSession session;
    private IRongCallListener callListener;
    private IVideoFrameListener videoFrameListener;
    private RCRTCConfig.Builder rtcConfig;
    private boolean frontCamera = true;

    public static RongCallClient getInstance() {
        return INSTANCE;
    }

    /** The call in progress, or null. */
    public synchronized RongCallSession getCallSession() {
        return session;
    }

    /** Set by the call screen to follow the call; null stops it. */
    public void setCallListener(IRongCallListener listener) {
        callListener = listener;
    }

    /** This user calls targetId; the call rings until the other party answers or someone hangs up. */
    public RongCallSession startCall(String targetId, RongCallCommon.CallMediaType mediaType) {
        String self = RongIMClient.getInstance().getCurrentUserId();
        RongCallSession started;
        synchronized (this) {
            if (session != null) return null;
            started = session = new RongCallSession(UUID.randomUUID().toString(), self, targetId, self, mediaType);
        }
        if (callListener != null) callListener.onCallOutgoing(started, null);
        return started;
    }

    public void acceptCall(String callId) {
        connect(callId);
    }

    /** Ends the call: a hang-up once connected, else the caller's cancel or the callee's reject. */
    public void hangUpCall(String callId) {
        RongCallSession s = getCallSession();
        if (s == null || !s.getCallId().equals(callId)) return;
        boolean caller = s.getCallerUserId().equals(s.getSelfUserId());
        end(s, s.getActiveTime() != 0 ? RongCallCommon.CallDisconnectedReason.HANGUP
                : caller ? RongCallCommon.CallDisconnectedReason.CANCEL : RongCallCommon.CallDisconnectedReason.REJECT);
    }

    public void setRTCConfig(RCRTCConfig.Builder builder) {
        rtcConfig = builder;
    }

    /** Kept for the camera frames of a video call; no camera runs here, so it is never called. */
    public void registerVideoFrameListener(IVideoFrameListener listener) {
        videoFrameListener = listener;
    }

    public void unregisterVideoFrameObserver() {
        videoFrameListener = null;
    }

    /** facing 1 is the front camera. */
    public void switchCamera(int facing, boolean mirror, CameraSwitchCallBack callBack) {
        if (getCallSession() == null || getCallSession().getMediaType() != RongCallCommon.CallMediaType.VIDEO) {
            callBack.onCameraSwitchError("no video call");
            return;
        }
        frontCamera = facing == 1;
        callBack.onCameraSwitchDone(frontCamera);
    }

    // ---- stand-in hooks: the other party, for the stand-in API server or a test ----

    /** callerUserId calls this user; the call screen then opens for the incoming call (see RongCallKit.receiveCall). */
    public RongCallSession receiveCall(String callerUserId, RongCallCommon.CallMediaType mediaType) {
        String self = RongIMClient.getInstance().getCurrentUserId();
        synchronized (this) {
            if (session != null || self == null) return null;
            return session = new RongCallSession(UUID.randomUUID().toString(), callerUserId, callerUserId, self, mediaType);
        }
    }

    /** The called party answers this user's call. */
    public void remoteAccept() {
        RongCallSession s = getCallSession();
        if (s != null && s.getActiveTime() == 0 && s.getCallerUserId().equals(s.getSelfUserId())) connect(s.getCallId());
    }

    /** The other party hangs up: after connecting, or as the callee's reject, or the caller's cancel. */
    public void remoteHangUp() {
        RongCallSession s = getCallSession();
        if (s == null) return;
        boolean caller = s.getCallerUserId().equals(s.getSelfUserId());
        end(s, s.getActiveTime() != 0 ? RongCallCommon.CallDisconnectedReason.REMOTE_HANGUP
                : caller ? RongCallCommon.CallDisconnectedReason.REMOTE_REJECT : RongCallCommon.CallDisconnectedReason.REMOTE_CANCEL);
    }

    private void connect(String callId) {
        RongCallSession s = getCallSession();
        if (s == null || !s.getCallId().equals(callId) || s.getActiveTime() != 0) return;
        s.activeTime = System.currentTimeMillis();
        if (callListener != null) callListener.onCallConnected(s, null);
    }

    private void end(RongCallSession s, RongCallCommon.CallDisconnectedReason reason) {
        synchronized (this) {
            if (session != s) return;
            session = null;
        }
        if (callListener != null) callListener.onCallDisconnected(s, reason);
    }
}
