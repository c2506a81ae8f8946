package com.comm.lib.validate.core;

/** A failed validation rule; the message is shown to the user. */
public class ValidateException extends Exception {
    /**
     * A checked exception, so every rule caller must declare or catch it.
     */
    public ValidateException(String message) {
        super(message);
    }
}
