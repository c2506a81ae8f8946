// Stands in for RongCloud IMKit's MessageInterceptor: the app's say over received, sending and sent messages.
package io.rong.imkit;

import io.rong.imlib.model.Message;

public interface MessageInterceptor {

    /** True keeps the received message from the kit's receive listeners. */
    boolean interceptReceivedMessage(Message message, int left, boolean hasPackage, boolean offline);

    /** True stops the message from being sent. */
    boolean interceptOnSendMessage(Message message);

    /** True keeps the kit from handling the sent message further. */
    boolean interceptOnSentMessage(Message message);
}
