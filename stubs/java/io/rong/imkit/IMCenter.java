// Stands in for RongCloud IMKit's IMCenter: the kit's side of sending and receiving over the RongIMClient stand-in.
package io.rong.imkit;

import android.content.Context;

import io.rong.imkit.config.ConversationClickListener;
import io.rong.imkit.config.ConversationListBehaviorListener;
import io.rong.imkit.provider.IMessageProvider;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.MessageTag;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class IMCenter {

    public enum VoiceMessageType {
        Ordinary, HighQuality
    }

    private static IMCenter instance;

    private final List<IMessageProvider<?>> messageProviders = new CopyOnWriteArrayList<>();
    private final List<RongIMClient.OnReceiveMessageWrapperListener> receiveListeners = new CopyOnWriteArrayList<>();
    private MessageInterceptor messageInterceptor;
    private RongIM.OnSendMessageListener sendMessageListener;
    private ConversationClickListener conversationClickListener;
    private ConversationListBehaviorListener conversationListBehaviorListener;
    private VoiceMessageType voiceMessageType = VoiceMessageType.Ordinary;

    public static synchronized IMCenter getInstance() {
        if (instance == null) {
            instance = new IMCenter();
            RongIMClient.setOnReceiveMessageListener(instance::onReceived);
        }
        return instance;
    }

    /** A stored received message: the interceptor first, then the app's receive listeners. */
    private boolean onReceived(Message message, int left, boolean hasPackage, boolean offline) {
        if (messageInterceptor != null && messageInterceptor.interceptReceivedMessage(message, left, hasPackage, offline)) {
            return true;
        }
        for (RongIMClient.OnReceiveMessageWrapperListener listener : receiveListeners) {
            listener.onReceived(message, left, hasPackage, offline);
        }
        return false;
    }

    public void addOnReceiveMessageListener(RongIMClient.OnReceiveMessageWrapperListener listener) {
        if (!receiveListeners.contains(listener)) receiveListeners.add(listener);
    }

    public void removeOnReceiveMessageListener(RongIMClient.OnReceiveMessageWrapperListener listener) {
        receiveListeners.remove(listener);
    }

    /** Sends through the send listener's onSend and the interceptor, then reports to onSent and the interceptor. */
    public void sendMessage(Message message, String pushContent, String pushData,
                            final IRongCallback.ISendMessageCallback callback) {
        final RongIM.OnSendMessageListener listener = sendMessageListener;
        Message toSend = listener == null ? message : listener.onSend(message);
        if (toSend == null || (messageInterceptor != null && messageInterceptor.interceptOnSendMessage(toSend))) return;
        RongIMClient.getInstance().sendMessage(toSend, pushContent, pushData, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message m) {
                if (callback != null) callback.onAttached(m);
            }

            @Override
            public void onSuccess(Message m) {
                sent(listener, m, null);
                if (callback != null) callback.onSuccess(m);
            }

            @Override
            public void onError(Message m, RongIMClient.ErrorCode errorCode) {
                // Every failure reaches onSent as UNKNOWN, whatever errorCode the client reported.
                sent(listener, m, RongIM.SentMessageErrorCode.UNKNOWN);
                if (callback != null) callback.onError(m, errorCode);
            }
        });
    }

    private void sent(RongIM.OnSendMessageListener listener, Message message, RongIM.SentMessageErrorCode errorCode) {
        if (listener != null) listener.onSent(message, errorCode);
        if (messageInterceptor != null) messageInterceptor.interceptOnSentMessage(message);
    }

    /**
     * The conversation type and target id go unused here: the messages are deleted by local id
     * through deleteMessages, whereas IMKit's deleteRemoteMessages deletes them from the server's
     * history of that conversation.
     */
    public void deleteRemoteMessages(Conversation.ConversationType type, String targetId, Message[] messages,
                                     final RongIMClient.OperationCallback callback) {
        int[] ids = new int[messages.length];
        for (int i = 0; i < messages.length; i++) ids[i] = messages[i].getMessageId();
        RongIMClient.getInstance().deleteMessages(ids, new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean deleted) {
                if (callback != null) callback.onSuccess();
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                if (callback != null) callback.onError(errorCode);
            }
        });
    }

    public void removeConversation(Conversation.ConversationType type, String targetId, RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().removeConversation(type, targetId, callback);
    }

    /** Stores the message's extra again, which redraws its conversation. */
    public void refreshMessage(Message message) {
        RongIMClient.getInstance().setMessageExtra(message.getMessageId(), message.getExtra(), null);
    }

    /** The one-line text of a message content: a registered template's, else the content's own, [Picture] or its type. */
    @SuppressWarnings("unchecked")
    public CharSequence getSummary(Context context, MessageContent content) {
        for (IMessageProvider<?> provider : messageProviders) {
            if (provider.isSummaryType(content)) return ((IMessageProvider<MessageContent>) provider).getSummarySpannable(context, content);
        }
        if (content instanceof TextMessage) return ((TextMessage) content).getContent();
        if (content instanceof ImageMessage) return context.getString(R.string.rc_message_content_image);
        MessageTag tag = content.getClass().getAnnotation(MessageTag.class);
        return "[" + (tag == null ? content.getClass().getSimpleName() : tag.value()) + "]";
    }

    void registerMessageTemplate(IMessageProvider<?> provider) {
        messageProviders.add(provider);
    }

    /** Puts the provider in the place of the registered one of the given class, or adds it. */
    void replaceMessageProvider(Class<?> oldProviderClass, IMessageProvider<?> provider) {
        for (int i = 0; i < messageProviders.size(); i++) {
            if (oldProviderClass.isInstance(messageProviders.get(i))) {
                messageProviders.set(i, provider);
                return;
            }
        }
        messageProviders.add(provider);
    }

    void setMessageInterceptor(MessageInterceptor interceptor) {
        messageInterceptor = interceptor;
    }

    void setSendMessageListener(RongIM.OnSendMessageListener listener) {
        sendMessageListener = listener;
    }

    /**
     * The type is only stored and nothing in this stub reads it, while IMKit records voice
     * messages as ordinary or high-quality by it.
     */
    void setVoiceMessageType(VoiceMessageType type) {
        voiceMessageType = type;
    }

    void setConversationListBehaviorListener(ConversationListBehaviorListener listener) {
        conversationListBehaviorListener = listener;
    }

    void setConversationClickListener(ConversationClickListener listener) {
        conversationClickListener = listener;
    }

    public ConversationClickListener getConversationClickListener() {
        return conversationClickListener;
    }

    public ConversationListBehaviorListener getConversationListBehaviorListener() {
        return conversationListBehaviorListener;
    }
}
