/*
 * Tells voice calls from video calls; AcceptRequest carries one.
 */
package com.meldatra.tmyl.bean.emums;

public enum CallType {
    VOICE_CALL, VIDEO_CALL;
}
