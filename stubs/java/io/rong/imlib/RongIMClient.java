// Stands in for RongCloud IMLib's RongIMClient: an in-process IM client keeping each user's conversations and messages, with no network.
package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;

import io.rong.imlib.RongIMClient.ConnectionStatusListener.ConnectionStatus;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Conversation.ConversationNotificationStatus;
import io.rong.imlib.model.Conversation.ConversationType;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class RongIMClient {

    public static abstract class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public static abstract class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }

    public static abstract class ConnectCallback {
        public abstract void onSuccess(String userId);

        public abstract void onError(ConnectionErrorCode errorCode);

        public abstract void onDatabaseOpened(DatabaseOpenStatus status);
    }

    public enum DatabaseOpenStatus {
        DATABASE_OPEN_SUCCESS
    }

    public enum ConnectionErrorCode {
        RC_CONN_TOKEN_INCORRECT(1);

        private final int value;

        ConnectionErrorCode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum ErrorCode {
        NOT_CONNECTED(2, "not connected"),
        PARAMETER_ERROR(3, "no such message");

        private final int value;
        private final String message;

        ErrorCode(int value, String message) {
            this.value = value;
            this.message = message;
        }

        public int getValue() {
            return value;
        }

        public String getMessage() {
            return message;
        }
    }

    public interface OnReceiveMessageListener {
        boolean onReceived(Message message, int left);
    }

    public interface OnReceiveMessageWrapperListener {
        boolean onReceived(Message message, int left, boolean hasPackage, boolean offline);
    }

    public interface ConnectionStatusListener {
        enum ConnectionStatus {
            UNCONNECTED, CONNECTED, NETWORK_UNAVAILABLE, KICKED_OFFLINE_BY_OTHER_CLIENT, CONN_USER_BLOCKED
        }

        void onChanged(ConnectionStatus status);
    }

    /** Stand-in: told on the main thread after a conversation's messages or state changed, so the kit can redraw and recount. */
    public interface OnConversationChangedListener {
        void onChanged(ConversationType type, String targetId);
    }

    private static class Conv {
        final ConversationType type;
        final String targetId;
        final List<Message> messages = new ArrayList<>();
        boolean top;

        Conv(ConversationType type, String targetId) {
            this.type = type;
            this.targetId = targetId;
        }

        int unread() {
            int count = 0;
            for (Message m : messages) {
                if (m.getMessageDirection() == Message.MessageDirection.RECEIVE && !m.getReceivedStatus().isRead()) count++;
            }
            return count;
        }
    }

    private static final RongIMClient INSTANCE = new RongIMClient();

    private final Map<String, Class<? extends MessageContent>> messageTypes = new HashMap<>();
    // the RongCloud server's side: issued tokens (token -> user id) and messages kept for users not connected
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, List<Message>> offlineMessages = new HashMap<>();
    // the local store: user id -> that user's conversations by key, and their notification status by user and key
    private final Map<String, Map<String, Conv>> stores = new HashMap<>();
    private final Map<String, ConversationNotificationStatus> notificationStatus = new HashMap<>();
    private final List<OnConversationChangedListener> changedListeners = new CopyOnWriteArrayList<>();
    private OnReceiveMessageWrapperListener receiveListener;
    private ConnectionStatusListener statusListener;
    private ConnectionStatus status = ConnectionStatus.UNCONNECTED;
    private String currentUserId;
    private int lastMessageId;

    private RongIMClient() {
        registerTypes(Arrays.<Class<? extends MessageContent>>asList(TextMessage.class, ImageMessage.class));
    }

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    public static void registerMessageType(List<Class<? extends MessageContent>> types) {
        INSTANCE.registerTypes(types);
    }

    private synchronized void registerTypes(List<Class<? extends MessageContent>> types) {
        for (Class<? extends MessageContent> type : types) {
            messageTypes.put(type.getAnnotation(MessageTag.class).value(), type);
        }
    }

    public static void setConnectionStatusListener(ConnectionStatusListener listener) {
        INSTANCE.statusListener = listener;
    }

    /** The receive listener IMKit sets; it is called after a received message is stored. */
    public static void setOnReceiveMessageListener(OnReceiveMessageWrapperListener listener) {
        INSTANCE.receiveListener = listener;
    }

    public static void addConversationChangedListener(OnConversationChangedListener listener) {
        INSTANCE.changedListeners.add(listener);
    }

    public static void removeConversationChangedListener(OnConversationChangedListener listener) {
        INSTANCE.changedListeners.remove(listener);
    }

    // ---- stand-in hooks: the RongCloud server's side, for the stand-in API server or a test ----

    /** Issues a token for userId, as the RongCloud server does for the app server; connect accepts only issued tokens. */
    public static String issueToken(String userId) {
        String token = UUID.randomUUID().toString();
        synchronized (INSTANCE) {
            INSTANCE.tokens.put(token, userId);
        }
        return token;
    }

    /**
     * Delivery hook: the RongCloud server sends a message to user toUserId, in conversation (type, targetId) from
     * senderUserId, as the encoded bytes of the message type registered under objectName. A connected user gets it at
     * once on the main thread; any other user when they connect. False when no registered type has that object name.
     */
    public static boolean deliverMessage(String toUserId, ConversationType type, String targetId, String senderUserId,
                                         String objectName, byte[] content) {
        MessageContent decoded = INSTANCE.decode(objectName, content);
        if (decoded == null) return false;
        Message message = Message.obtain(targetId, type, decoded);
        message.setSenderUserId(senderUserId);
        message.setUId(UUID.randomUUID().toString());
        message.setSentTime(System.currentTimeMillis());
        INSTANCE.deliver(toUserId, message);
        return true;
    }

    /** Delivery hook taking a message content, sent over the wire as its encoded bytes. */
    public static boolean deliverMessage(String toUserId, ConversationType type, String targetId, String senderUserId,
                                         MessageContent content) {
        MessageTag tag = content.getClass().getAnnotation(MessageTag.class);
        return tag != null && deliverMessage(toUserId, type, targetId, senderUserId, tag.value(), content.encode());
    }

    // ---- connection ----

    public static void connect(final String token, final ConnectCallback callback) {
        // answered later on the main thread, as a network connect would be
        new Handler(Looper.getMainLooper()).post(() -> INSTANCE.connectNow(token, callback));
    }

    private void connectNow(String token, ConnectCallback callback) {
        String userId;
        List<Message> waiting;
        synchronized (this) {
            userId = tokens.get(token);
            if (userId != null) {
                currentUserId = userId;
                status = ConnectionStatus.CONNECTED;
            }
            waiting = userId == null ? null : offlineMessages.remove(userId);
        }
        if (userId == null) {
            callback.onError(ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT);
            return;
        }
        callback.onDatabaseOpened(DatabaseOpenStatus.DATABASE_OPEN_SUCCESS);
        if (statusListener != null) statusListener.onChanged(ConnectionStatus.CONNECTED);
        callback.onSuccess(userId);
        for (int i = 0; waiting != null && i < waiting.size(); i++) {
            receive(userId, waiting.get(i), waiting.size() - 1 - i, true);
        }
    }

    public void logout() {
        synchronized (this) {
            currentUserId = null;
            status = ConnectionStatus.UNCONNECTED;
        }
        if (statusListener != null) statusListener.onChanged(ConnectionStatus.UNCONNECTED);
    }

    public synchronized String getCurrentUserId() {
        return currentUserId;
    }

    public synchronized ConnectionStatus getCurrentConnectionStatus() {
        return status;
    }

    // ---- receiving ----

    private synchronized MessageContent decode(String objectName, byte[] content) {
        Class<? extends MessageContent> type = messageTypes.get(objectName);
        if (type == null || content == null) return null;
        try {
            return type.getConstructor(byte[].class).newInstance((Object) content);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    private void deliver(final String toUserId, final Message message) {
        message.setMessageDirection(Message.MessageDirection.RECEIVE);
        synchronized (this) {
            if (!toUserId.equals(currentUserId)) {
                keepOffline(toUserId, message);
                return;
            }
        }
        runOnMain(() -> receive(toUserId, message, 0, false));
    }

    private synchronized void keepOffline(String userId, Message message) {
        List<Message> list = offlineMessages.get(userId);
        if (list == null) offlineMessages.put(userId, list = new ArrayList<>());
        list.add(message);
    }

    private void receive(String userId, Message message, int left, boolean offline) {
        int flag = message.getContent().getClass().getAnnotation(MessageTag.class).flag();
        synchronized (this) {
            if (!userId.equals(currentUserId)) {
                keepOffline(userId, message);
                return;
            }
            if ((flag & 2) == 0) message.getReceivedStatus().setRead();
            if ((flag & 1) != 0) save(message);
        }
        if ((flag & 1) != 0) changed(message.getConversationType(), message.getTargetId());
        if (receiveListener != null) receiveListener.onReceived(message, left, false, offline);
    }

    // ---- sending and inserting ----

    public void sendMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        synchronized (this) {
            message.setMessageDirection(Message.MessageDirection.SEND);
            message.setSentStatus(Message.SentStatus.SENDING);
            if (currentUserId != null) {
                message.setSenderUserId(currentUserId);
                message.setSentTime(System.currentTimeMillis());
                save(message);
            }
        }
        if (message.getMessageId() == 0) {
            message.setSentStatus(Message.SentStatus.FAILED);
            if (callback != null) callback.onError(message, ErrorCode.NOT_CONNECTED);
            return;
        }
        if (callback != null) callback.onAttached(message);
        message.setSentStatus(Message.SentStatus.SENT);
        relay(message);
        changed(message.getConversationType(), message.getTargetId());
        if (callback != null) callback.onSuccess(message);
    }

    /** The server passes a private message on to its recipient, who gets it when connected. */
    private void relay(Message sent) {
        if (sent.getConversationType() != ConversationType.PRIVATE || sent.getTargetId().equals(sent.getSenderUserId())) return;
        MessageContent content = decode(sent.getObjectName(), sent.getContent().encode());
        if (content == null) return;
        Message message = Message.obtain(sent.getSenderUserId(), ConversationType.PRIVATE, content);
        message.setSenderUserId(sent.getSenderUserId());
        message.setUId(sent.getUId());
        message.setSentTime(sent.getSentTime());
        deliver(sent.getTargetId(), message);
    }

    public void insertOutgoingMessage(ConversationType type, String targetId, Message.SentStatus sentStatus,
                                      MessageContent content, ResultCallback<Message> callback) {
        Message message = Message.obtain(targetId, type, content);
        message.setMessageDirection(Message.MessageDirection.SEND);
        message.setSentStatus(sentStatus);
        insert(message, null, callback);
    }

    public void insertIncomingMessage(ConversationType type, String targetId, String senderUserId,
                                      Message.ReceivedStatus receivedStatus, MessageContent content,
                                      ResultCallback<Message> callback) {
        Message message = Message.obtain(targetId, type, content);
        message.setMessageDirection(Message.MessageDirection.RECEIVE);
        message.setReceivedStatus(receivedStatus);
        insert(message, senderUserId, callback);
    }

    private void insert(Message message, String senderUserId, ResultCallback<Message> callback) {
        synchronized (this) {
            if (currentUserId != null) {
                message.setSenderUserId(senderUserId == null ? currentUserId : senderUserId);
                message.setSentTime(System.currentTimeMillis());
                save(message);
            }
        }
        if (message.getMessageId() == 0) {
            fail(callback);
            return;
        }
        changed(message.getConversationType(), message.getTargetId());
        if (callback != null) callback.onSuccess(message);
    }

    // ---- queries and changes of the store ----

    public void getMessageByUid(String uid, ResultCallback<Message> callback) {
        Message found = null;
        synchronized (this) {
            if (store() == null) {
                fail(callback);
                return;
            }
            for (Conv conv : store().values()) {
                for (Message m : conv.messages) {
                    if (m.getUId().equals(uid)) found = m;
                }
            }
        }
        callback.onSuccess(found);
    }

    public void setMessageExtra(int messageId, String extra, ResultCallback<Boolean> callback) {
        Message found = byId(messageId);
        if (found == null) {
            if (callback != null) callback.onError(currentUserId == null ? ErrorCode.NOT_CONNECTED : ErrorCode.PARAMETER_ERROR);
            return;
        }
        found.setExtra(extra);
        changed(found.getConversationType(), found.getTargetId());
        if (callback != null) callback.onSuccess(true);
    }

    private synchronized Message byId(int messageId) {
        if (store() == null) return null;
        for (Conv conv : store().values()) {
            for (Message m : conv.messages) {
                if (m.getMessageId() == messageId) return m;
            }
        }
        return null;
    }

    /** Up to count messages of the conversation, newest first. */
    public void getLatestMessages(ConversationType type, String targetId, int count, ResultCallback<List<Message>> callback) {
        List<Message> latest = new ArrayList<>();
        synchronized (this) {
            if (store() == null) {
                fail(callback);
                return;
            }
            Conv conv = conv(type, targetId, false);
            for (int i = conv == null ? -1 : conv.messages.size() - 1; i >= 0 && latest.size() < count; i--) {
                latest.add(conv.messages.get(i));
            }
        }
        callback.onSuccess(latest);
    }

    /** Conversations of the given types, top ones first, then by latest message. */
    public void getConversationList(ResultCallback<List<Conversation>> callback, ConversationType... types) {
        List<Conversation> list = new ArrayList<>();
        synchronized (this) {
            if (store() == null) {
                fail(callback);
                return;
            }
            List<ConversationType> wanted = Arrays.asList(types);
            for (Conv conv : store().values()) {
                if (!wanted.contains(conv.type)) continue;
                Message latest = conv.messages.isEmpty() ? null : conv.messages.get(conv.messages.size() - 1);
                list.add(new Conversation(conv.type, conv.targetId, latest == null ? 0 : latest.getSentTime(),
                        latest == null ? null : latest.getContent(), conv.top, conv.unread()));
            }
        }
        Collections.sort(list, (a, b) -> a.isTop() != b.isTop() ? (a.isTop() ? -1 : 1) : Long.compare(b.getSentTime(), a.getSentTime()));
        callback.onSuccess(list);
    }

    public void deleteMessages(int[] messageIds, ResultCallback<Boolean> callback) {
        List<Conv> touched = new ArrayList<>();
        synchronized (this) {
            if (store() == null) {
                fail(callback);
                return;
            }
            for (Conv conv : store().values()) {
                for (Iterator<Message> it = conv.messages.iterator(); it.hasNext(); ) {
                    int id = it.next().getMessageId();
                    for (int messageId : messageIds) {
                        if (id == messageId) {
                            it.remove();
                            if (!touched.contains(conv)) touched.add(conv);
                            break;
                        }
                    }
                }
            }
        }
        for (Conv conv : touched) changed(conv.type, conv.targetId);
        if (callback != null) callback.onSuccess(!touched.isEmpty());
    }

    /** Removes the conversation from the list, with its messages. */
    public void removeConversation(ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        Conv removed;
        synchronized (this) {
            if (store() == null) {
                fail(callback);
                return;
            }
            removed = store().remove(key(type, targetId));
        }
        if (removed != null) changed(type, targetId);
        if (callback != null) callback.onSuccess(removed != null);
    }

    public void setConversationToTop(ConversationType type, String targetId, boolean isTop, boolean needCreate,
                                     ResultCallback<Boolean> callback) {
        Conv conv;
        synchronized (this) {
            if (store() == null) {
                fail(callback);
                return;
            }
            conv = conv(type, targetId, needCreate);
            if (conv != null) conv.top = isTop;
        }
        if (conv != null) changed(type, targetId);
        if (callback != null) callback.onSuccess(conv != null);
    }

    public void setConversationNotificationStatus(ConversationType type, String targetId, ConversationNotificationStatus status,
                                                  ResultCallback<ConversationNotificationStatus> callback) {
        synchronized (this) {
            if (currentUserId == null) {
                fail(callback);
                return;
            }
            notificationStatus.put(currentUserId + "/" + key(type, targetId), status);
        }
        if (callback != null) callback.onSuccess(status);
    }

    public void getUnreadCount(ConversationType[] types, ResultCallback<Integer> callback) {
        int count = 0;
        synchronized (this) {
            if (store() == null) {
                fail(callback);
                return;
            }
            List<ConversationType> wanted = Arrays.asList(types);
            for (Conv conv : store().values()) {
                if (wanted.contains(conv.type)) count += conv.unread();
            }
        }
        callback.onSuccess(count);
    }

    /** Marks the conversation's received messages read. */
    public void clearMessagesUnreadStatus(ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        boolean cleared = false;
        synchronized (this) {
            Conv conv = conv(type, targetId, false);
            for (int i = 0; conv != null && i < conv.messages.size(); i++) {
                Message.ReceivedStatus received = conv.messages.get(i).getReceivedStatus();
                cleared |= !received.isRead();
                received.setRead();
            }
        }
        if (cleared) changed(type, targetId);
        if (callback != null) callback.onSuccess(cleared);
    }

    public void sendTypingStatus(ConversationType type, String targetId, String typingContentType) {
        // typing status is not stored and goes only to a peer online now; no other client runs in this process
    }

    // ---- store helpers; callers hold the lock ----

    private static String key(ConversationType type, String targetId) {
        return type.name() + "/" + targetId;
    }

    private Map<String, Conv> store() {
        if (currentUserId == null) return null;
        Map<String, Conv> store = stores.get(currentUserId);
        if (store == null) stores.put(currentUserId, store = new LinkedHashMap<>());
        return store;
    }

    private Conv conv(ConversationType type, String targetId, boolean create) {
        Map<String, Conv> store = store();
        Conv conv = store == null ? null : store.get(key(type, targetId));
        if (conv == null && create && store != null) store.put(key(type, targetId), conv = new Conv(type, targetId));
        return conv;
    }

    private void save(Message message) {
        message.setMessageId(++lastMessageId);
        if (message.getUId() == null) message.setUId(UUID.randomUUID().toString());
        conv(message.getConversationType(), message.getTargetId(), true).messages.add(message);
    }

    private void changed(final ConversationType type, final String targetId) {
        runOnMain(() -> {
            for (OnConversationChangedListener listener : changedListeners) listener.onChanged(type, targetId);
        });
    }

    private static void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) runnable.run();
        else new Handler(Looper.getMainLooper()).post(runnable);
    }

    private static void fail(ResultCallback<?> callback) {
        if (callback != null) callback.onError(ErrorCode.NOT_CONNECTED);
    }
}
