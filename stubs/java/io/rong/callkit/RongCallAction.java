// Stands in for RongCloud CallKit's RongCallAction: why the call screen was opened.
package io.rong.callkit;

public enum RongCallAction {
    ACTION_OUTGOING_CALL, ACTION_INCOMING_CALL, ACTION_RESUME_CALL
}
