// Stands in for RongCloud CallKit's RongCallKit: opens the call screen the app's manifest registers for the call actions.
package io.rong.callkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import io.rong.calllib.RongCallClient;
import io.rong.calllib.RongCallCommon;
import io.rong.calllib.RongCallSession;

import java.io.Serializable;

public class RongCallKit {

    public enum CallMediaType {
        CALL_MEDIA_TYPE_AUDIO, CALL_MEDIA_TYPE_VIDEO
    }

    /** The app's own handling of a call's end, beside the call screen's. */
    public interface CustomerHandlerListener {
        void onCallDisconnected(RongCallSession session, RongCallCommon.CallDisconnectedReason reason);
    }

    /** Intent actions of the single call screen (intent-filter with the DEFAULT category in the manifest). */
    public static final String ACTION_SINGLE_AUDIO = "io.rong.intent.action.voip.SINGLEAUDIO";
    public static final String ACTION_SINGLE_VIDEO = "io.rong.intent.action.voip.SINGLEVIDEO";

    private static CustomerHandlerListener customerHandlerListener;

    /** Opens the call screen, which places the call to targetId. */
    public static void startSingleCall(Context context, String targetId, CallMediaType mediaType, Serializable extra) {
        // No check is made for a connection or a call already under way. CallKit's startSingleCall
        // checks both before it opens the screen.
        startCallScreen(context, RongCallAction.ACTION_OUTGOING_CALL, mediaType == CallMediaType.CALL_MEDIA_TYPE_AUDIO
                ? RongCallCommon.CallMediaType.AUDIO : RongCallCommon.CallMediaType.VIDEO, targetId, extra);
    }

    /** Stand-in hook, for the stand-in API server or a test: callerUserId calls this user and the call screen opens. */
    public static void receiveCall(Context context, String callerUserId, RongCallCommon.CallMediaType mediaType) {
        if (RongCallClient.getInstance().receiveCall(callerUserId, mediaType) != null) {
            startCallScreen(context, RongCallAction.ACTION_INCOMING_CALL, mediaType, callerUserId, null);
        }
    }

    public static CustomerHandlerListener getCustomerHandlerListener() {
        return customerHandlerListener;
    }

    public static void setCustomerHandlerListener(CustomerHandlerListener listener) {
        customerHandlerListener = listener;
    }

    private static void startCallScreen(Context context, RongCallAction action, RongCallCommon.CallMediaType mediaType,
                                        String targetId, Serializable extra) {
        Intent intent = new Intent(mediaType == RongCallCommon.CallMediaType.AUDIO ? ACTION_SINGLE_AUDIO : ACTION_SINGLE_VIDEO)
                .setPackage(context.getPackageName())
                .putExtra("callAction", action.name())
                .putExtra("targetId", targetId)
                .putExtra("mediaType", mediaType.name())
                .putExtra("extra", extra);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
