// Stands in for RongCloud IMKit's UiMessage: one row of the conversation screen around its message.
package io.rong.imkit.model;

import io.rong.imlib.model.Message;

public class UiMessage {

    private final Message message;

    public UiMessage(Message message) {
        this.message = message;
    }

    public Message getMessage() {
        return message;
    }
}
