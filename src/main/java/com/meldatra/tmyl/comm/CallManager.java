/*
 * Holds the current one-to-one call's state in a singleton: its CallSource and the server's
 * CallInfoResponse. It also wraps RongCallKit, RongCallClient and RongCloudManager for starting
 * calls, hanging up and opening chats. init clears both fields and installs a RongCallKit handler
 * that reports each ended call's id to the server through CallRepository. After that,
 * setCallSource and setCallInfo are the only writers of those fields. Whether a call is in
 * progress is asked of RongCloudManager, not read from the fields.
 */
package com.meldatra.tmyl.comm;

import android.app.Activity;
import android.content.Context;

import com.comm.lib.net.subscriber.ApiSubscriber;
import com.meldatra.tmyl.bean.emums.CallSource;
import com.meldatra.tmyl.bean.emums.ChatSource;
import com.meldatra.tmyl.bean.request.HangUpRequest;
import com.meldatra.tmyl.bean.response.CallInfoResponse;
import com.meldatra.tmyl.model.CallRepository;

import io.rong.callkit.RongCallKit;
import io.rong.calllib.RongCallClient;
import io.rong.calllib.RongCallSession;
import io.rong.imlib.model.Conversation;

/**
 * The current one-to-one call: where it was started from and the call info the server gave.
 */
public class CallManager {
    private static final CallManager INSTANCE = new CallManager();
    private CallSource callSource;
    private CallInfoResponse callInfo;

    public static CallManager getInstance() {
        return INSTANCE;
    }

    /** Called once the IM connection is up: no call is in progress yet; each call's end is reported to the server. */
    public void init() {
        // Resetting here keeps a source or call info from an earlier connection from carrying over
        // into the next call.
        callSource = null;
        callInfo = null;
        // Sends a HangUpRequest built from the session's call id. The anonymous ApiSubscriber
        // overrides nothing, so the reply is handled only by ApiSubscriber's own defaults.
        RongCallKit.setCustomerHandlerListener((session, reason) -> CallRepository.getInstance()
                .hangUp(new HangUpRequest(session.getCallId()), new ApiSubscriber<Boolean>() {
                }));
    }

    public CallSource getCallSource() {
        return callSource;
    }

    public void setCallSource(CallSource callSource) {
        this.callSource = callSource;
    }

    public CallInfoResponse getCallInfo() {
        return callInfo;
    }

    public void setCallInfo(CallInfoResponse callInfo) {
        this.callInfo = callInfo;
    }

    /**
     * Delegates to RongCloudManager; callSource and callInfo play no part in the answer.
     */
    public boolean isInCall() {
        return RongCloudManager.getInstance().isInCall();
    }

    /**
     * A session counts as valid only when both it and its call id are non-null.
     */
    public boolean isSessionValid(RongCallSession session) {
        return session != null && session.getCallId() != null;
    }

    public void hangup() {
        RongCallClient client = RongCallClient.getInstance();
        // Guards against a null client, and with no active session hangup does nothing.
        RongCallSession session = client == null ? null : client.getCallSession();
        if (session != null) {
            // Hangs up by call id only; callSource and callInfo are not cleared here.
            client.hangUpCall(session.getCallId());
        }
    }

    public void startCall(Activity activity, String targetId, CallSource source) {
        // Passes the source straight to RongCloudManager; it does not record it in callSource,
        // which only setCallSource writes.
        RongCloudManager.getInstance().startCall(activity, targetId, source);
    }

    /** Caches the user's name and avatar for the IM screens. */
    public void updateUserInfo(String userId, String nickname, String avatar) {
        RongCloudManager.getInstance().refreshUserInfoCache(userId, nickname, avatar, null);
    }

    /** Opens the private conversation with the user. */
    public void startChat(Context context, String userId, String nickname, String avatar, ChatSource source) {
        // The name and avatar are cached before routing, so the cache is filled by the time the
        // conversation opens.
        updateUserInfo(userId, nickname, avatar);
        // Maps the app's ChatSource to the IM kit's enum by constant name. A source whose name
        // matches a kit constant routes as that constant; a null source or an unmatched name falls
        // back to OTHER.
        io.rong.imkit.model.ChatSource route = io.rong.imkit.model.ChatSource.OTHER;
        for (io.rong.imkit.model.ChatSource s : io.rong.imkit.model.ChatSource.values()) {
            if (source != null && s.name().equals(source.name())) route = s;
        }
        RongCloudManager.getInstance().routeToConversation(context, Conversation.ConversationType.PRIVATE, userId, route);
    }
}
