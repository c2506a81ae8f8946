// Stands in for RongCloud IMLib's Conversation: one entry of the conversation list, computed from the stored messages.
package io.rong.imlib.model;

import java.util.Locale;

public class Conversation {

    /**
     * This stub has fewer types than IMLib's enum, which also lists DISCUSSION and
     * CUSTOMER_SERVICE.
     */
    public enum ConversationType {
        PRIVATE, GROUP, CHATROOM, SYSTEM, PUBLIC_SERVICE, APP_PUBLIC_SERVICE;

        /** Lower-case name, as used in a conversation's uri path. */
        public String getName() {
            return name().toLowerCase(Locale.US);
        }
    }

    public enum ConversationNotificationStatus {
        DO_NOT_DISTURB, NOTIFY
    }

    private final ConversationType conversationType;
    private final String targetId;
    private final long sentTime;
    private final MessageContent latestMessage;
    private final boolean top;
    private final int unreadMessageCount;

    public Conversation(ConversationType conversationType, String targetId, long sentTime, MessageContent latestMessage, boolean top, int unreadMessageCount) {
        this.conversationType = conversationType;
        this.targetId = targetId;
        this.sentTime = sentTime;
        this.latestMessage = latestMessage;
        this.top = top;
        this.unreadMessageCount = unreadMessageCount;
    }

    public ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    /** Sent time of the latest message, 0 for a conversation without messages. */
    public long getSentTime() {
        return sentTime;
    }

    /** Content of the latest message, null for a conversation without messages. */
    public MessageContent getLatestMessage() {
        return latestMessage;
    }

    public boolean isTop() {
        return top;
    }

    public int getUnreadMessageCount() {
        return unreadMessageCount;
    }
}
