package com.meldatra.tmyl.message.content;

/**
 * Where a question message stands; the asker waits for the other side to choose an answer.
 */
public enum QaStep {
    /**
     * If carried in a payload, Gson writes the constant name, so renaming breaks decoding.
     */
    WAIT_CHOOSE
}
