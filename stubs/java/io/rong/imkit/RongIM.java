// Stands in for RongCloud IMKit's RongIM entry point; it hands on to IMCenter, the kit's managers and the RongIMClient stand-in.
package io.rong.imkit;

import android.app.Application;

import io.rong.imkit.config.ConversationClickListener;
import io.rong.imkit.config.ConversationListBehaviorListener;
import io.rong.imkit.manager.UnReadMessageManager;
import io.rong.imkit.provider.IMessageProvider;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.userinfo.UserDataProvider;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.RongIMClient.ConnectionStatusListener.ConnectionStatus;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

public class RongIM {

    public interface OnSendMessageListener {
        /** The message to send instead (may be the same one), or null not to send. */
        Message onSend(Message message);

        /** errorCode is null when the message was sent. */
        boolean onSent(Message message, SentMessageErrorCode errorCode);
    }

    /**
     * Only UNKNOWN exists in this stub, while IMKit's enum also names particular send failures.
     */
    public enum SentMessageErrorCode {
        UNKNOWN
    }

    private static RongIM instance;
    private boolean unreadMessageIconEnabled;
    private boolean newComingMessageIconEnabled;

    /** The app key would identify the app to RongCloud's servers; no server is reached here. */
    public static void init(Application application, String appKey) {
        IMCenter.getInstance();
        instance = new RongIM();
    }

    /** Null until init. */
    public static RongIM getInstance() {
        return instance;
    }

    public static void connect(String token, RongIMClient.ConnectCallback callback) {
        RongIMClient.connect(token, callback);
    }

    public static void registerMessageTemplate(IMessageProvider<?> provider) {
        IMCenter.getInstance().registerMessageTemplate(provider);
    }

    public static void replaceMessageProvider(Class<?> oldProviderClass, IMessageProvider<?> provider) {
        IMCenter.getInstance().replaceMessageProvider(oldProviderClass, provider);
    }

    public static void setConversationListBehaviorListener(ConversationListBehaviorListener listener) {
        IMCenter.getInstance().setConversationListBehaviorListener(listener);
    }

    public static void setConversationClickListener(ConversationClickListener listener) {
        IMCenter.getInstance().setConversationClickListener(listener);
    }

    public static void setConnectionStatusListener(RongIMClient.ConnectionStatusListener listener) {
        RongIMClient.setConnectionStatusListener(listener);
    }

    public static void setUserInfoProvider(UserDataProvider.UserInfoProvider provider, boolean cache) {
        RongUserInfoManager.getInstance().setUserInfoProvider(provider, cache);
    }

    public static void setGroupInfoProvider(UserDataProvider.GroupInfoProvider provider, boolean cache) {
        RongUserInfoManager.getInstance().setGroupInfoProvider(provider, cache);
    }

    public static void addOnReceiveMessageListener(RongIMClient.OnReceiveMessageWrapperListener listener) {
        IMCenter.getInstance().addOnReceiveMessageListener(listener);
    }

    public static void removeOnReceiveMessageListener(RongIMClient.OnReceiveMessageWrapperListener listener) {
        IMCenter.getInstance().removeOnReceiveMessageListener(listener);
    }

    public void setVoiceMessageType(IMCenter.VoiceMessageType type) {
        IMCenter.getInstance().setVoiceMessageType(type);
    }

    /**
     * Only stored, and nothing in this stub reads it, while IMKit shows or hides the
     * unread-message button of the conversation screen by this flag.
     */
    public void enableUnreadMessageIcon(boolean enabled) {
        unreadMessageIconEnabled = enabled;
    }

    /**
     * Only stored, and nothing in this stub reads it, while IMKit shows or hides the new-message
     * button of the conversation screen by this flag.
     */
    public void enableNewComingMessageIcon(boolean enabled) {
        newComingMessageIconEnabled = enabled;
    }

    public String getCurrentUserId() {
        return RongIMClient.getInstance().getCurrentUserId();
    }

    public ConnectionStatus getCurrentConnectionStatus() {
        return RongIMClient.getInstance().getCurrentConnectionStatus();
    }

    public void logout() {
        RongIMClient.getInstance().logout();
    }

    public void setMessageInterceptor(MessageInterceptor interceptor) {
        IMCenter.getInstance().setMessageInterceptor(interceptor);
    }

    public void setSendMessageListener(OnSendMessageListener listener) {
        IMCenter.getInstance().setSendMessageListener(listener);
    }

    public void addUnReadMessageCountChangedObserver(UnReadMessageManager.IUnReadMessageObserver observer,
                                                     Conversation.ConversationType... types) {
        UnReadMessageManager.getInstance().addObserver(types, observer);
    }

    public void getUnreadCount(Conversation.ConversationType[] types, RongIMClient.ResultCallback<Integer> callback) {
        RongIMClient.getInstance().getUnreadCount(types, callback);
    }

    public void sendMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        IMCenter.getInstance().sendMessage(message, pushContent, pushData, callback);
    }

    public void insertOutgoingMessage(Conversation.ConversationType type, String targetId, Message.SentStatus sentStatus,
                                      MessageContent content, RongIMClient.ResultCallback<Message> callback) {
        RongIMClient.getInstance().insertOutgoingMessage(type, targetId, sentStatus, content, callback);
    }

    public void insertIncomingMessage(Conversation.ConversationType type, String targetId, String senderUserId,
                                      Message.ReceivedStatus receivedStatus, MessageContent content,
                                      RongIMClient.ResultCallback<Message> callback) {
        RongIMClient.getInstance().insertIncomingMessage(type, targetId, senderUserId, receivedStatus, content, callback);
    }

    public void deleteRemoteMessages(Conversation.ConversationType type, String targetId, Message[] messages,
                                     RongIMClient.OperationCallback callback) {
        IMCenter.getInstance().deleteRemoteMessages(type, targetId, messages, callback);
    }

    public void setConversationToTop(Conversation.ConversationType type, String targetId, boolean isTop,
                                     boolean needCreate, RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().setConversationToTop(type, targetId, isTop, needCreate, callback);
    }

    public void setConversationNotificationStatus(Conversation.ConversationType type, String targetId,
                                                  Conversation.ConversationNotificationStatus status,
                                                  RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        RongIMClient.getInstance().setConversationNotificationStatus(type, targetId, status, callback);
    }

    public void setCurrentUserInfo(UserInfo userInfo) {
        RongUserInfoManager.getInstance().setCurrentUserInfo(userInfo);
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        RongUserInfoManager.getInstance().refreshUserInfoCache(userInfo);
    }

    public void refreshGroupInfoCache(Group group) {
        RongUserInfoManager.getInstance().refreshGroupInfoCache(group);
    }
}
