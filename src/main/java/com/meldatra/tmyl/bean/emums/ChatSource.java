/*
 * Four-constant enum that BeforeChatRequest sends as its chatSource field.
 */
package com.meldatra.tmyl.bean.emums;

public enum ChatSource {
    OTHER, LINK_NOTICE, ROOM, SESSION_LIST;
}
