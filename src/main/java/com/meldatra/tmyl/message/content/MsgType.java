package com.meldatra.tmyl.message.content;

/**
 * Gson maps an enum by constant name by default. Renaming a constant changes any payload carrying
 * it.
 */
public enum MsgType {
    TEXT, IMAGE, VOICE
}
