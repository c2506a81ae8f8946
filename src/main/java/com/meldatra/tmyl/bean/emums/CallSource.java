/*
 * Call origin, CHAT or MATCH, carried in AcceptRequest's callSource field.
 */
package com.meldatra.tmyl.bean.emums;

public enum CallSource {
    CHAT, MATCH;
}
