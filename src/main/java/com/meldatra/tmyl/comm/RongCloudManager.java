/*
 * Connects the app to the Rong IM and call SDKs through one lazily created singleton. init
 * registers custom message classes, their display providers and the app's conversation screens,
 * and installs this object as listener and user/group info provider; it then calls connectIm with
 * the token that UserManager has stored. After a successful connect, every incoming message passes
 * through receiveMessageWrapperListener. That listener fans the message out to listenerList, and
 * this class's onReceived dispatches gift, hang-up, match, popup, recall and cleanup signals.
 * Outgoing calls go through server checks in startCall and startSingleCall before launchRongCall.
 * The shared state is the IM login flag, the pending match call and the per-target call
 * timestamps.
 */
package com.meldatra.tmyl.comm;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.comm.lib.app.ActivityStack;
import com.comm.lib.bus.RxBus;
import com.comm.lib.data.SpHelper;
import com.comm.lib.net.subscriber.ApiException;
import com.comm.lib.net.subscriber.ApiSubscriber;
import com.comm.lib.util.DateUtils;
import com.comm.lib.util.MainHandler;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.AddEntry;
import com.meldatra.tmyl.bean.emums.CallSource;
import com.meldatra.tmyl.bean.emums.CallType;
import com.meldatra.tmyl.bean.gift.SendGiftBean;
import com.meldatra.tmyl.bean.request.CallRequest;
import com.meldatra.tmyl.bean.response.CallResponse;
import com.meldatra.tmyl.bean.response.GetCallInfoResponse;
import com.meldatra.tmyl.bean.response.MyFollowIdsResponse;
import com.meldatra.tmyl.bean.response.SimpleGroupInfoResponse;
import com.meldatra.tmyl.bean.response.SimpleInfoResponse;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.bean.rxbus.GroupAtMemberEvent;
import com.meldatra.tmyl.bean.rxbus.UnreadMsgEvent;
import com.meldatra.tmyl.chatroom.RoomManager;
import com.meldatra.tmyl.chatroom.callback.RoomCallback;
import com.meldatra.tmyl.glide.GlideImageEngine;
import com.meldatra.tmyl.hybrid.HybridHelper;
import com.meldatra.tmyl.model.UpdateChecker;
import com.meldatra.tmyl.model.CallRepository;
import com.meldatra.tmyl.service.MessageService;
import com.meldatra.tmyl.message.content.AccostExtraAwardMessage;
import com.meldatra.tmyl.message.content.AccostFixAwardMessage;
import com.meldatra.tmyl.message.content.CallLostMessage;
import com.meldatra.tmyl.message.content.CallMessage;
import com.meldatra.tmyl.message.content.ChatBottomTipMessage;
import com.meldatra.tmyl.message.content.CheckUpdateMessage;
import com.meldatra.tmyl.message.content.ClearHistoryMessage;
import com.meldatra.tmyl.message.content.ClickableMsg;
import com.meldatra.tmyl.message.content.FamilyGuideMessage;
import com.meldatra.tmyl.message.content.FamilyJoinRecommendMsg;
import com.meldatra.tmyl.message.content.ForceHangupMessage;
import com.meldatra.tmyl.message.content.FriendStateChangeMessage;
import com.meldatra.tmyl.message.content.GiftMessage;
import com.meldatra.tmyl.message.content.GroupGiftMsg;
import com.meldatra.tmyl.message.content.IntimacyMessage;
import com.meldatra.tmyl.message.content.JumpMsg;
import com.meldatra.tmyl.message.content.LocMessage;
import com.meldatra.tmyl.message.content.MiniInviteMessage;
import com.meldatra.tmyl.message.content.MomentAndGiftMessage;
import com.meldatra.tmyl.message.content.MsgDeleteMessage;
import com.meldatra.tmyl.message.content.NewFamilyMemberMsg;
import com.meldatra.tmyl.message.content.OneKeyMatchCallMessage;
import com.meldatra.tmyl.message.content.PopupNoticeMessage;
import com.meldatra.tmyl.message.content.QaMessage;
import com.meldatra.tmyl.message.content.RedEnvelopeMsg;
import com.meldatra.tmyl.message.content.RoomInviteMessage;
import com.meldatra.tmyl.message.content.SetTopMessage;
import com.meldatra.tmyl.message.content.TaskRewardMessage;
import com.meldatra.tmyl.message.content.TipHtmlMessage;
import com.meldatra.tmyl.message.content.TipMessage;
import com.meldatra.tmyl.message.content.UserWalletChangeMessage;
import com.meldatra.tmyl.message.content.VoiceCRInviteMessage;
import com.meldatra.tmyl.message.content.VideoMessage;
import com.meldatra.tmyl.message.extension.ImMsgExt;
import com.meldatra.tmyl.message.listener.MessageReceiveListener;
import com.meldatra.tmyl.message.provider.CallEndMessageProvider;
import com.meldatra.tmyl.message.provider.CallLostMessageProvider;
import com.meldatra.tmyl.message.provider.ChatExtensionConfig;
import com.meldatra.tmyl.message.provider.ClickableMessageProvider;
import com.meldatra.tmyl.message.provider.FamilyGuideMessageProvider;
import com.meldatra.tmyl.message.provider.FamilyJoinRecommendMessageProvider;
import com.meldatra.tmyl.message.provider.GiftMessageProvider;
import com.meldatra.tmyl.message.provider.GroupGiftMessageProvider;
import com.meldatra.tmyl.message.provider.JumpMessageProvider;
import com.meldatra.tmyl.message.provider.LocMessageProvider;
import com.meldatra.tmyl.message.provider.MiniInviteMessageProvider;
import com.meldatra.tmyl.message.provider.MomentAndGiftMessageProvider;
import com.meldatra.tmyl.message.provider.NewFamilyMemberMessageProvider;
import com.meldatra.tmyl.message.provider.RedEnvelopeMessageProvider;
import com.meldatra.tmyl.message.provider.RoomInviteMessageProvider;
import com.meldatra.tmyl.message.provider.TipHtmlMessageProvider;
import com.meldatra.tmyl.message.provider.TipMessageProvider;
import com.meldatra.tmyl.message.provider.VideoMessageProvider;
import com.meldatra.tmyl.view.activity.MainActivity;
import com.meldatra.tmyl.view.activity.family.ChatSquareActivity;
import com.meldatra.tmyl.view.activity.family.FloatChatSquareActivity;
import com.meldatra.tmyl.view.activity.message.ConversationActivity;
import com.meldatra.tmyl.view.activity.message.FloatConversationActivity;
import com.meldatra.tmyl.view.activity.message.FloatMessageActivity;
import com.meldatra.tmyl.view.widget.dialog.CommBtnLeftAndRightDialog;
import com.orhanobut.logger.Logger;

import io.reactivex.disposables.Disposable;
import io.rong.callkit.CallEndMessageItemProvider;
import io.rong.callkit.RongCallKit;
import io.rong.calllib.RongCallClient;
import io.rong.calllib.RongCallSession;
import io.rong.common.RLog;
import io.rong.imkit.IMCenter;
import io.rong.imkit.MessageInterceptor;
import io.rong.imkit.RongIM;
import io.rong.imkit.config.ConversationClickListener;
import io.rong.imkit.config.ConversationListBehaviorListener;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversation.extension.RongExtensionManager;
import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.manager.UnReadMessageManager;
import io.rong.imkit.model.ChatSource;
import io.rong.imkit.model.UserInfoExtras;
import io.rong.imkit.notification.RongNotificationManager;
import io.rong.imkit.userinfo.UserDataProvider;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.push.RongPushClient;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RongCloudManager implements MessageInterceptor, ConversationClickListener, ConversationListBehaviorListener, UnReadMessageManager.IUnReadMessageObserver, UserDataProvider.GroupInfoProvider, UserDataProvider.UserInfoProvider, RongIMClient.ConnectionStatusListener, RongIMClient.OnReceiveMessageListener {
    /**
     * Prefix for this class's Logger lines, so its output can be filtered from other log sources.
     */
    private final String TAG = "[RCManager]";

    /**
     * Conversation types used in several places: the unread-count observer registered on connect,
     * both unread-count queries, and the full-list scans in deleteUnreceivedConversations and
     * deleteHistoryMessages. CHATROOM is not in this array, so chat-square messages never count
     * toward the unread badge.
     */
    public static final Conversation.ConversationType conversationTypes[] = {
            Conversation.ConversationType.PRIVATE,
            Conversation.ConversationType.GROUP,
            Conversation.ConversationType.SYSTEM,
            Conversation.ConversationType.PUBLIC_SERVICE,
            Conversation.ConversationType.APP_PUBLIC_SERVICE
    };

    /**
     * Counts RC_CONN_TOKEN_INCORRECT connect errors. While the count is five or lower, a new token
     * is fetched and the connect is retried. From the sixth such error on, connectIm's error
     * handler does nothing further.
     */
    private int tokenRetryCount = 0;

    /**
     * 连接融云状态
     */
    private boolean isImLoggedIn;

    /**
     * Set by handleMatchSuccess when the current user is the callee ("to") of a one-key match.
     * Other code reads and replaces it through the getter and setter below.
     */
    private OneKeyMatchCallMessage pendingMatchCall;

    public OneKeyMatchCallMessage getPendingMatchCall() {
        return pendingMatchCall;
    }

    public void setPendingMatchCall(OneKeyMatchCallMessage pendingMatchCall) {
        this.pendingMatchCall = pendingMatchCall;
    }

    // 全局消息监听分发列表
    private List<RongIMClient.OnReceiveMessageListener> listenerList = new ArrayList<>();


    /**
     * Reads the "rc.notification" preference (default true) and applies it to private-conversation
     * notifications. This way, a choice saved by setNotificationEnabled is restored each time the
     * singleton is created.
     */
    public RongCloudManager() {
        boolean notificationEnabled = SpHelper.getInstance().getBoolean("rc.notification", true);
        RongNotificationManager.getInstance().setPrivateConversationNoti(notificationEnabled);
    }

    /**
     * Holder idiom: INSTANCE is built once, when getInstance first touches InstanceHolder, under
     * the JVM's class-initialization lock.
     */
    private static class InstanceHolder {
        private static final RongCloudManager INSTANCE = new RongCloudManager();
    }

    public static RongCloudManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Entry point, run with the Application. The steps are ordered: the SDK init comes first,
     * loadUser runs before connectIm so the login check and the token read see the stored user,
     * and the message types are registered before any connect can deliver messages. Listener
     * registration on the SDK itself (wrapper, interceptor, unread observer) is left to
     * connectIm's success callback.
     */
    public void init(Application application, String appKey) {
        // 融云sdk初始化
        RongIM.init(application, appKey);
        // Voice messages are set to the SDK's Ordinary type rather than another VoiceMessageType.
        RongIM.getInstance().setVoiceMessageType(IMCenter.VoiceMessageType.Ordinary);
        // Loads the persisted user. connectIm below depends on it for isLoggedIn() and
        // getRcToken().
        UserManager.getInstance().loadUser();

        //通过registerActivity注册，可覆盖默认界面
        RouteUtils.registerActivity(RouteUtils.RongActivityType.ConversationListActivity, MainActivity.class);
        // The SDK's route helpers look up these classes, so routeToConversation and
        // routeToConversationSquare open the app's own activities, including the floating variants
        // used while in a room.
        RouteUtils.registerActivity(RouteUtils.RongActivityType.ConversationActivity, ConversationActivity.class);
        RouteUtils.registerActivity(RouteUtils.RongActivityType.ConversationFloatActivity, FloatConversationActivity.class);
        RouteUtils.registerActivity(RouteUtils.RongActivityType.ConversationSquareActivity, ChatSquareActivity.class);
        RouteUtils.registerActivity(RouteUtils.RongActivityType.ConversationSquareFloatActivity, FloatChatSquareActivity.class);

        // onReceived's instanceof dispatch and interceptReceivedMessage's extra parsing both act
        // on these content classes. A new custom message type is added here so the SDK produces it
        // as that class.
        List<Class<? extends MessageContent>> customMessageList = new ArrayList<>();
        customMessageList.add(GiftMessage.class);
        customMessageList.add(ClickableMsg.class);
        customMessageList.add(VideoMessage.class);
        customMessageList.add(CallLostMessage.class);
        customMessageList.add(TipMessage.class);
        customMessageList.add(TipHtmlMessage.class);
        customMessageList.add(AccostFixAwardMessage.class);
        customMessageList.add(AccostExtraAwardMessage.class);
        customMessageList.add(ChatBottomTipMessage.class);
        customMessageList.add(MomentAndGiftMessage.class);
        customMessageList.add(UserWalletChangeMessage.class);
        customMessageList.add(FriendStateChangeMessage.class);
        customMessageList.add(ClearHistoryMessage.class);
        customMessageList.add(SetTopMessage.class);
        customMessageList.add(CheckUpdateMessage.class);
        customMessageList.add(PopupNoticeMessage.class);
        customMessageList.add(ForceHangupMessage.class);
        customMessageList.add(OneKeyMatchCallMessage.class);
        customMessageList.add(LocMessage.class);
        customMessageList.add(TaskRewardMessage.class);
        customMessageList.add(MsgDeleteMessage.class);
        customMessageList.add(MiniInviteMessage.class);
        customMessageList.add(RoomInviteMessage.class);
        customMessageList.add(IntimacyMessage.class);
        customMessageList.add(NewFamilyMemberMsg.class);
        customMessageList.add(RedEnvelopeMsg.class);
        customMessageList.add(FamilyGuideMessage.class);
        customMessageList.add(FamilyJoinRecommendMsg.class);
        customMessageList.add(GroupGiftMsg.class);
        customMessageList.add(JumpMsg.class);
        customMessageList.add(CallMessage.class);
        customMessageList.add(QaMessage.class);
        customMessageList.add(VoiceCRInviteMessage.class);
        RongIMClient.registerMessageType(customMessageList);// 注册消息类型
        // 注册消息模板展示
        RongIM.registerMessageTemplate(new GiftMessageProvider());
        RongIM.registerMessageTemplate(new ClickableMessageProvider());
        RongIM.registerMessageTemplate(new VideoMessageProvider());
        RongIM.registerMessageTemplate(new CallLostMessageProvider());
        RongIM.registerMessageTemplate(new TipMessageProvider());
        RongIM.registerMessageTemplate(new TipHtmlMessageProvider());
        RongIM.registerMessageTemplate(new MomentAndGiftMessageProvider());
        // Registers display templates for some of the types above, and replaces the SDK's call-end
        // item with the app's own provider. Types without a template here, such as SetTopMessage,
        // ForceHangupMessage or OneKeyMatchCallMessage, are handled as signals in onReceived.
        RongIM.replaceMessageProvider(CallEndMessageItemProvider.class, new CallEndMessageProvider());
        RongIM.registerMessageTemplate(new LocMessageProvider());
        RongIM.registerMessageTemplate(new RoomInviteMessageProvider());
        RongIM.registerMessageTemplate(new NewFamilyMemberMessageProvider());
        RongIM.registerMessageTemplate(new RedEnvelopeMessageProvider());
        RongIM.registerMessageTemplate(new FamilyGuideMessageProvider());
        RongIM.registerMessageTemplate(new FamilyJoinRecommendMessageProvider());
        RongIM.registerMessageTemplate(new GroupGiftMessageProvider());
        RongIM.registerMessageTemplate(new JumpMessageProvider());
        RongIM.registerMessageTemplate(new MiniInviteMessageProvider());

        // Routes conversation-list clicks, portrait clicks and connection-status changes to the
        // overrides in this class. The providers below are registered with caching on, so the
        // values that getUserInfo and getGroupInfo return asynchronously are kept.
        RongIM.setConversationListBehaviorListener(this);
        RongIM.setConnectionStatusListener(this);
        // 设置用户信息提供者。
        RongIM.setUserInfoProvider(this, true);
        //设置群组信息的提供者。
        RongIM.setGroupInfoProvider(this, true);

        // Turns on the SDK's in-conversation unread-message and new-message indicators.
        RongIM.getInstance().enableUnreadMessageIcon(true);
        RongIM.getInstance().enableNewComingMessageIcon(true);

        RongIM.getInstance();

        RongIM.setConversationClickListener(this);
        // 图片加载引擎
        RongConfigCenter.featureConfig().setKitImageEngine(new GlideImageEngine());
        initExtensionConfig();

        // 添加融云全局消息监听
        listenerList.clear();
        // The wrapper listener takes its return value only from the RongCloudManager entry, so
        // RoomManager's listener and MessageReceiveListener are notified but cannot change the
        // result. Clearing the list before adding means a repeated init still leaves exactly these
        // three entries.
        listenerList.add(this);
        listenerList.add(RoomManager.getInstance().getMessageListener());
        listenerList.add(new MessageReceiveListener());
        // Starts MessageService before the connect attempt. The service runs whether or not
        // connectIm succeeds.
        application.startService(new Intent(application, MessageService.class));
        // Connects only if a user is logged in and the SDK is not already connected. Otherwise
        // this is a no-op, and connectIm is called again later.
        connectIm();
    }

    /**
     * extension 扩展功能配置。
     */
    public void initExtensionConfig(){
        // Installs ChatExtensionConfig as the conversation input-extension configuration. It is
        // public so it can be reapplied outside init.
        RongExtensionManager.getInstance().setExtensionConfig(new ChatExtensionConfig());
    }

    @Override
    public boolean onConversationPortraitLongClick(Context context, Conversation.ConversationType conversationType, String s) {
        if (TextUtils.equals(s, UserManager.getInstance().getUser().getFamilyId())) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onConversationLongClick(Context context, View view, BaseUiConversation uiConversation) {
        if (TextUtils.equals(uiConversation.mCore.getTargetId(), UserManager.getInstance().getUser().getFamilyId())) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onConversationClick(Context context, View view, BaseUiConversation uiConversation) {
        if (TextUtils.equals(uiConversation.mCore.getTargetId(), "50000")) {
            HybridHelper.openServiceChat(context);
        } else {
            boolean isInRoom = ActivityStack.getInstance().isActivityExist(FloatMessageActivity.class);
            routeToConversation(context, uiConversation.mCore.getConversationType(), uiConversation.mCore.getTargetId(), isInRoom ? ChatSource.ROOM : ChatSource.SESSION_LIST);
        }
        return true;
    }

    @Override
    public boolean interceptOnSendMessage(Message message) {
        return false;
    }

    @Override
    public boolean interceptOnSentMessage(Message message) {
        return false;
    }

    @Override
    public boolean onConversationPortraitClick(Context context, Conversation.ConversationType conversationType, String s) {
        return false;
    }

    @Override
    public boolean onMessageClick(Context context, View view, Message message) {
        return false;
    }

    @Override
    public boolean onMessageLongClick(Context context, View view, Message message) {
        return false;
    }

    @Override
    public boolean onReadReceiptStateClick(Context context, Message message) {
        return false;
    }

    @Override
    public void onCountChanged(int i) {
        RxBus.post(new UnreadMsgEvent(i));
    }

    @Override
    public void onChanged(ConnectionStatus connectionStatus) {
        if (connectionStatus.equals(ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT)) {
            isImLoggedIn = false;
            DialogHelper.getAppDialogs().showLoginExpireDialog(ActivityStack.getInstance().getCurrentActivity());
        } else if (connectionStatus.equals(ConnectionStatus.NETWORK_UNAVAILABLE)) {
        }
    }

    /**
     * Builds the single log line that the wrapper listener writes for each incoming message. It is
     * a series of comma-separated key:value pairs, with the send time formatted as yyyy-MM-dd
     * HH:mm:ss, and it ends with the content's toString. A null message yields the literal "null".
     */
    private String describeMessage(Message message) {
        if (message == null) return "null";

        StringBuffer buffer = new StringBuffer();
        buffer.append("uid:" + message.getUId() + ",");
        buffer.append("type:" + message.getConversationType().getName() + ",");
        buffer.append("objectName:" + message.getObjectName() + ",");
        buffer.append("sender:" + message.getSenderUserId() + ",");
        buffer.append("targetId:" + message.getTargetId() + ",");
        buffer.append("sendTime:" + DateUtils.format(message.getSentTime(), "yyyy-MM-dd HH:mm:ss") + ",");
        buffer.append("content:" + message.getContent().toString());
        return buffer.toString();
    }

    @Override
    public boolean interceptReceivedMessage(Message message, int i, boolean b, boolean b1) {
        // 群聊中被屏蔽的发送者消息直接拦截
        if (message.getConversationType() == Conversation.ConversationType.GROUP &&
                GroupManager.getInstance().getMemberFilter().shouldBlock(message.getTargetId(), message.getSenderUserId())) {
            return true;
        }
        // A message whose content extra carries a showUsers list is kept only for users on that
        // list. For example, with showUsers ["a","b"], a current user "c" gets the message
        // intercepted. A null showUsers, or an empty extra, lets the message through.
        if (!TextUtils.isEmpty(message.getContent().getExtra())) {
            ImMsgExt imMsgExt = ImMsgExt.parseExtras(message.getContent().getExtra());
            if (imMsgExt.getShowUsers() != null &&
                    !imMsgExt.getShowUsers().contains(RongIM.getInstance().getCurrentUserId())) {
                return true;
            }
        }
        return false;
    }

    public void connectIm() {
        // 已登录且未连接时连接融云
        if (!UserManager.getInstance().isLoggedIn() || RongIM.getInstance().getCurrentConnectionStatus() ==
                ConnectionStatus.CONNECTED) return;
        // 连接融云
        RongIM.connect(UserManager.getInstance().getUser().getRcToken(), new RongIMClient.ConnectCallback() {
            @Override
            public void onSuccess(String userId) {
                // This flag gates refreshUnreadCount; onChanged and onError set it back to false.
                isImLoggedIn = true;
                Logger.i(TAG + "im login success!");
                // Passes true to the push client's content-show setting, using the application
                // context.
                RongPushClient.updatePushContentShowStatus(DialogHelper.getAppContext(), true);
                // 登录融云成功
                RongIM.addOnReceiveMessageListener(receiveMessageWrapperListener);
                RongIM.getInstance().setMessageInterceptor(RongCloudManager.this);

                // From now on, unread-count changes for conversationTypes reach onCountChanged.
                RongIM.getInstance().addUnReadMessageCountChangedObserver(RongCloudManager.this, conversationTypes);
                // 登录融云成功后初始化通话模块
                CallManager.getInstance().init();
                // Pushes the logged-in user's id, nickname and avatar into the SDK as the current
                // user.
                updateCurrentUserInfo();
            }

            @Override
            public void onError(RongIMClient.ConnectionErrorCode connectionErrorCode) {
                // A token error starts a refresh-and-reconnect. Any other error code is shown to
                // the user as a toast with its numeric value. On the sixth token error,
                // tokenRetryCount becomes 6 and fails the <= 5 test, so neither a refresh nor a
                // toast follows.
                isImLoggedIn = false;
                String errorMsg = "im connect error,error code = " + connectionErrorCode.getValue();
                Logger.e(TAG + errorMsg);
                if (connectionErrorCode.equals(RongIMClient.ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT)) {
                    // 从 APP 服务获取新 token，并重连
                    tokenRetryCount++;
                    if (tokenRetryCount <= 5) {
                        // The new token is written into the user object and persisted before
                        // reconnecting, because connectIm reads it from UserManager. The reconnect
                        // is posted to MainHandler, so it runs on the main handler's thread rather
                        // than in the repository callback.
                        CallRepository.getInstance().refreshRcToken(s -> {
                            UserManager.getInstance().getUser().setRcToken(s);
                            UserManager.getInstance().saveUser();
                            MainHandler.getInstance().post(() -> {
                                connectIm();
                            });
                        });
                    }
                } else {
                    DialogHelper.getToaster().showToast(DialogHelper.getAppContext(), errorMsg);
                }
            }

            @Override
            public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus databaseOpenStatus) {
            }
        });
    }

    /**
     * Single SDK-facing receive listener. It logs every message and then calls each entry of
     * listenerList while holding that list's lock, passing only the message and the left count;
     * the two boolean flags are dropped. The value returned to the SDK comes from the
     * RongCloudManager entry. An empty list returns true.
     */
    RongIMClient.OnReceiveMessageWrapperListener receiveMessageWrapperListener = new RongIMClient.OnReceiveMessageWrapperListener() {
        @Override
        public boolean onReceived(Message message, int i, boolean b, boolean b1) {
            Logger.i(TAG + describeMessage(message));
            synchronized (listenerList) {
                if (listenerList.size() > 0) {
                    boolean result = true;
                    for (RongIMClient.OnReceiveMessageListener listener : listenerList) {
                        if (listener instanceof RongCloudManager) {
                            result = listener.onReceived(message, i);
                        } else {
                            listener.onReceived(message, i);
                        }
                    }
                    return result;
                }
                return true;
            }
        }
    };

    @Override
    public boolean onReceived(Message message, int lefNum) {
        // 未登录时不处理
        if (!UserManager.getInstance().isLoggedIn()) return true;
        if (message.getContent() instanceof GiftMessage) {
            // The "noti_gift" preference (default true) gates both the toast and the animation.
            // The toast appears only when the current user is the receiver, but the animation is
            // posted for every gift message that gets this far.
            if (SpHelper.getInstance().getBoolean("noti_gift", true)) {
                GiftMessage giftMessage = (GiftMessage) message.getContent();
                if (TextUtils.equals(giftMessage.getReceiverId(), UserManager.getInstance().getUser().getId())) {
                    DialogHelper.getToaster().showLongToast(DialogHelper.getAppContext(), "收到礼物[" + giftMessage.getGiftName() + "]");
                }
                MainHandler.getInstance().post(() -> {
                    // 展示礼物动画
                    showGiftAnimation(giftMessage);
                });
            }
        } else if (message.getContent() instanceof GroupGiftMsg) {
            // Only group gifts sent less than 3000 ms ago are replayed as a SendGiftBean. A gift
            // whose sentTime is 10 s old gives a difference of 10000, so it is skipped.
            if (System.currentTimeMillis() - message.getSentTime() < 3000) {
                GroupGiftMsg giftMessage = (GroupGiftMsg) message.getContent();
                RxBus.post(new SendGiftBean(giftMessage, message.getTargetId(), 2000));
            }
        } else if (message.getContent() instanceof ClearHistoryMessage) {
            deleteHistoryMessages((ClearHistoryMessage) message.getContent());
        } else if (message.getContent() instanceof SetTopMessage) {
            // Applies the message's top flag to the very conversation the message arrived in,
            // without creating that conversation if it is missing.
            setConversationTop(message.getConversationType(), message.getTargetId(), ((SetTopMessage) message.getContent()).isSetTop(), false);
        } else if (message.getContent() instanceof CheckUpdateMessage) {
            MainHandler.getInstance().post(() -> {
                // 检查App更新
                checkAppUpdate();
            });
        } else if (message.getContent() instanceof PopupNoticeMessage) {
            MainHandler.getInstance().post(() -> {
                // 显示弹窗通知
                showPopupNotice(message);
            });
        } else if (message.getContent() instanceof ForceHangupMessage) {
            // Hangs up only when the message names the current user and the live call session's id
            // equals the message's cid. A call with no session or no call id is left alone. The
            // description toast appears only after a hang-up and only if the description is
            // non-empty.
            ForceHangupMessage msg = (ForceHangupMessage) message.getContent();
            RongCallSession session = RongCallClient.getInstance().getCallSession();
            if (TextUtils.equals(msg.getUid(),
                    UserManager.getInstance().getUser().getId()) && session != null && session.getCallId() != null && TextUtils.equals(session.getCallId(),
                    msg.getCid())) {
                CallManager.getInstance().hangup();
                if (!TextUtils.isEmpty(msg.getDesc())) {
                    DialogHelper.getToaster().showToast(DialogHelper.getAppContext(), msg.getDesc());
                }
            }
        } else if (message.getContent() instanceof OneKeyMatchCallMessage) {
            // Match results that arrive during a call are dropped, apart from the MessageNotifier
            // step at the end.
            if (!isInCall()) {
                MainHandler.getInstance().post(() -> {
                    // 处理匹配成功事件
                    handleMatchSuccess(message);
                });
            }
        } else if (message.getContent() instanceof TaskRewardMessage) {
            TaskRewardMessage msg = (TaskRewardMessage) message.getContent();
            MainHandler.getInstance().post(() -> {
                onTaskReward(msg);
            });
        } else if (message.getContent() instanceof MsgDeleteMessage) {
            deleteRecalledMessage((MsgDeleteMessage) message.getContent());
        } else if (message.getContent() instanceof MiniInviteMessage && !isInCall()) {
            MainHandler.getInstance().post(() -> {
                // 显示小窗邀请
                showMiniInvite(message);
            });
        } else if (message.getContent() instanceof AccostExtraAwardMessage) {
            // Both accost-extra awards and chat-bottom tips are posted on RxBus as the message
            // content object itself.
            RxBus.post(((AccostExtraAwardMessage) message.getContent()));
        } else if (message.getContent() instanceof AccostFixAwardMessage) {
            markAccostFixAward((AccostFixAwardMessage) message.getContent());
        } else if (message.getContent() instanceof ChatBottomTipMessage) {
            RxBus.post(((ChatBottomTipMessage) message.getContent()));
        } else if (message.getContent() instanceof IntimacyMessage) {
            // Copies the intimacy values into UserInfoExtras and refreshes the SDK's cached info
            // for the target, so the UI shows them. The RxBus post happens even when
            // refreshUserInfoCache skips the update because nickname, avatar or id is empty.
            IntimacyMessage intimacyMsg = (IntimacyMessage) message.getContent();
            UserInfoExtras extras = new UserInfoExtras();
            extras.setIntimacy(intimacyMsg.getIntimacy());
            extras.setIsIntimacy(intimacyMsg.getIsIntimacy());
            refreshUserInfoCache(intimacyMsg.getTargetId(), intimacyMsg.getTargetNickname(),
                    intimacyMsg.getTargetAvatar(), extras.toString());
            RxBus.post(intimacyMsg);
        }
        // Every message that passes the login check reaches MessageNotifier, whichever branch ran.
        // The return value is then always false.
        MessageNotifier.handleMessage(DialogHelper.getAppContext(), message);
        return false;
    }

    /**
     * Plays the gift's animation URL and its capsule-machine animation over the current top
     * activity.
     */
    private static void showGiftAnimation(GiftMessage giftMessage) {
        GiftAnimationManager.getInstance().play(ActivityStack.getInstance().getCurrentActivity(),
                giftMessage.getAnimateUrl(), giftMessage.getCapsuleMachineAnimate());
    }

    private static void checkAppUpdate() {
        UpdateChecker.getInstance().checkUpdate();
    }

    /**
     * Acts only when the notice targets the current user and a top activity exists. Link notices
     * show a dialog whose click calls openPopupLink. Other notices show a countdown dialog with
     * waitSecond converted to milliseconds, so 5 becomes 5000.
     */
    private void showPopupNotice(Message message) {
        PopupNoticeMessage msg = (PopupNoticeMessage) message.getContent();
        if (TextUtils.equals(msg.getTargetId(), UserManager.getInstance().getUser().getId())) {
            Activity topActivity = ActivityStack.getInstance().getCurrentActivity();
            if (topActivity == null) return;
            if (msg.isLinkNotice()) {
                DialogHelper.getAppDialogs().showPopupNoticeDialog(topActivity, msg, view -> {
                    openPopupLink(msg, topActivity, view);
                });
            } else {
                DialogHelper.getAppDialogs().showCountDownDialog(topActivity, topActivity.getString(R.string.notice),
                        msg.getContent(), msg.getWaitSecond() * 1000, false, null);
            }
        }
    }

    private void openPopupLink(PopupNoticeMessage msg, Activity topActivity, View view) {
        // Reads the link content as JSON and opens a private chat with its "id". org.json's
        // getString throws when a key is missing, so a payload without "nickname" goes to the
        // catch and does not navigate. Parse errors are only logged.
        try {
            JSONObject object = new JSONObject(msg.getLinkInfo().getContent());
            String targetId = object.getString("id");
            object.getString("nickname");
            routeToConversation(topActivity, Conversation.ConversationType.PRIVATE, targetId, ChatSource.OTHER);
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
    }

    private void handleMatchSuccess(Message message) {
        // Records the match and shows a toast. What follows depends on the current user's role: as
        // the caller ("from"), this side starts the call with CallSource.MATCH; as the callee
        // ("to"), it stores the message in pendingMatchCall. If the user is neither, nothing more
        // happens.
        OneKeyMatchCallMessage matchMessage = (OneKeyMatchCallMessage) message.getContent();
        AppStatus.onMatched();
        DialogHelper.getToaster().showToastRes(DialogHelper.getAppContext(), R.string.hint_match_succ);
        String myId = UserManager.getInstance().getUser().getId();
        if (TextUtils.equals(myId, matchMessage.getFrom())) {
            // 主叫端
            if (RoomManager.getInstance().isInRoom()) {
                // startCallCheckingBeauty shows an error and returns while RoomManager reports
                // being in a room. So the room is left first, and the call starts only in the
                // success callback. A failed leave leaves the error callback empty, and no call
                // starts.
                RoomManager.getInstance().leaveRoom(null, new RoomCallback<Boolean>() {

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        // Clears the current room before starting the call.
                        RoomManager.getInstance().setCurrentRoom(null);
                        startCallCheckingBeauty(ActivityStack.getInstance().getCurrentActivity(),
                                matchMessage.getTo(), null, null, matchMessage.getCallType(), CallSource.MATCH);
                    }

                    @Override
                    public void onError(String s) {

                    }
                });
            } else {
                startCallCheckingBeauty(ActivityStack.getInstance().getCurrentActivity(),
                        matchMessage.getTo(), null, null, matchMessage.getCallType(), CallSource.MATCH);
            }
        } else if (TextUtils.equals(myId, matchMessage.getTo())) {
            // 被叫端
            pendingMatchCall = matchMessage;
        }
    }

    private void onTaskReward(TaskRewardMessage message) {
        showTaskReward(message);
    }

    private static void showMiniInvite(Message message) {
        DialogHelper.getAppDialogs().showMiniInviteDialog((MiniInviteMessage) message.getContent());
    }

    /**
     * Without a top activity to host it, the task reward dialog is not shown.
     */
    private void showTaskReward(TaskRewardMessage msg) {
        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        if(activity == null) return;
        DialogHelper.getAppDialogs().showTaskRedpkgDialog(activity, msg);
    }

    private void markAccostFixAward(AccostFixAwardMessage message) {
        // Marks the message referenced by msgId (looked up by UID) as having received a fixed
        // accost award. Two string flags, "true" and "false", are merged into its existing extra
        // JSON, and any other keys are kept. An empty msgId, a lookup miss or an extra that is not
        // valid JSON changes nothing.
        Logger.i(TAG + "accostFitAward-" + message.toString());
        if (TextUtils.isEmpty(message.getMsgId())) return;
        RongIMClient.getInstance().getMessageByUid(message.getMsgId(), new RongIMClient.ResultCallback<Message>() {
            @Override
            public void onSuccess(Message message) {
                if (message == null) return;
                try {
                    String extraStr = message.getExtra();
                    JSONObject object;
                    if (TextUtils.isEmpty(extraStr)) {
                        object = new JSONObject();
                    } else {
                        object = new JSONObject(extraStr);
                    }
                    object.put("accost_fix_award", String.valueOf(true));
                    object.put("accost_fix_award_play", String.valueOf(false));
                    // Updating the in-memory object as well as storage lets refreshMessage redraw
                    // the message with the new flags. The redraw runs only after setMessageExtra
                    // succeeds.
                    message.setExtra(object.toString());
                    RongIMClient.getInstance().setMessageExtra(message.getMessageId(), object.toString(),
                            new RongIMClient.ResultCallback<Boolean>() {
                                @Override
                                public void onSuccess(Boolean aBoolean) {
                                    IMCenter.getInstance().refreshMessage(message);
                                }

                                @Override
                                public void onError(RongIMClient.ErrorCode errorCode) {
                                    Logger.e(TAG + "setMessageExtra error," + errorCode.getMessage());
                                }
                            });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
    }

    private void deleteRecalledMessage(MsgDeleteMessage message) {
        // Handles a server-side delete request. It acts only when msgId is non-empty and the
        // request's uid is the current user. The message is deleted remotely, and then the
        // conversation is removed if no messages remain. For example, deleting the only message in
        // a chat also removes that chat from the list.
        Logger.i(TAG + "deleteMessageByCustomMsg-" + message.toString());
        if (TextUtils.isEmpty(message.getMsgId()) ||
                !TextUtils.equals(message.getUid(), UserManager.getInstance().getUser().getId())) return;
        RongIMClient.getInstance().getMessageByUid(message.getMsgId(), new RongIMClient.ResultCallback<Message>() {
            @Override
            public void onSuccess(Message recalledMessage) {
                if (recalledMessage != null) {
                    Message[] messages = new Message[]{recalledMessage};
                    RongIM.getInstance().deleteRemoteMessages(
                            recalledMessage.getConversationType(), recalledMessage.getTargetId(),
                            messages, new RongIMClient.OperationCallback() {
                                @Override
                                public void onSuccess() {
                                    Logger.i("deleteMessage success");
                                    // Integer.MAX_VALUE as the count asks for every stored
                                    // message, so an empty or null result means the conversation
                                    // is now empty.
                                    RongIMClient.getInstance().getLatestMessages(recalledMessage.getConversationType(), recalledMessage.getTargetId(), Integer.MAX_VALUE, new RongIMClient.ResultCallback<List<Message>>() {
                                        @Override
                                        public void onSuccess(List<Message> messages) {
                                            if (messages == null || messages.size() == 0) {
                                                IMCenter.getInstance().removeConversation(recalledMessage.getConversationType(), recalledMessage.getTargetId(), null);
                                            }
                                        }

                                        @Override
                                        public void onError(RongIMClient.ErrorCode errorCode) {

                                        }
                                    });
                                }

                                @Override
                                public void onError(RongIMClient.ErrorCode errorCode) {
                                    Logger.e("deleteMessage when recall, error " + errorCode.getValue());
                                }
                            });
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
    }

    /**
     * 退出登录在IM环节的相关操作
     */
    public void logout() {
        // Removes the wrapper listener first, so no more messages reach listenerList or the
        // dispatcher. It then logs out of the SDK and releases RoomManager.
        Logger.i(TAG + "logout");
        if (RongIM.getInstance() != null) {
            RongIM.removeOnReceiveMessageListener(receiveMessageWrapperListener);
            RongIM.getInstance().logout();
        }
        if (RoomManager.getInstance() != null) {
            RoomManager.getInstance().release(null);
        }
    }

    /**
     * 正在通话
     */
    public boolean isInCall() {
        // True while the call client holds a session. onReceived uses it to ignore match results
        // and mini invites during a call.
        return RongCallClient.getInstance() != null && RongCallClient.getInstance().getCallSession() != null;
    }

    /**
     * 获取对应的UserInfo
     */
    @Override
    public UserInfo getUserInfo(String userId) {
        // Returns null right away, and the lookup finishes asynchronously. When the server
        // answers, cacheUserInfo refreshes the SDK cache, which was enabled in init, and the SDK
        // picks up the info from there.
        CallRepository.getInstance().getSimpleInfo(userId, response -> cacheUserInfo(response));
        return null;
    }

    /**
     * 缓存Rongcloud用户消息
     */
    private void cacheUserInfo(SimpleInfoResponse infoResponse) throws Exception {
        // A null response is ignored. refreshUserInfoCache also does nothing unless id, nickname
        // and avatar are all non-empty.
        if (infoResponse != null) {
            UserInfoExtras extras = new UserInfoExtras();
            extras.setIntimacy(infoResponse.getIntimacy());
            extras.setIsIntimacy(infoResponse.isIntimacy());
            refreshUserInfoCache(infoResponse.getUserId(), infoResponse.getNickname(),
                    infoResponse.getAvatar(), extras.toString());
        }
    }

    /**
     * 获取对应的GroupInfo
     */
    @Override
    public Group getGroupInfo(String s) {
        // Same asynchronous pattern as getUserInfo: returns null and lets cacheGroupInfo fill the
        // SDK group cache when the server answers.
        CallRepository.getInstance().getSimpleGroupInfo(s, response -> cacheGroupInfo(response));
        return null;
    }

    /**
     * 缓存Rongcloud群聊消息
     */
    private void cacheGroupInfo(SimpleGroupInfoResponse infoResponse) throws Exception {
        if (infoResponse != null) {
            refreshGroupInfoCache(infoResponse.getId(), infoResponse.getName(),
                    infoResponse.getCover());
        }
    }

    /**
     * 设置会话置顶
     */
    public void setConversationTop(Conversation.ConversationType type, String targetId, boolean isTop, boolean needCreateConversation) {
        // An empty target id or a missing SDK instance makes this a no-op. Both outcomes of the
        // call are ignored.
        if (TextUtils.isEmpty(targetId) || RongIM.getInstance() == null) {
            return;
        }
        RongIM.getInstance().setConversationToTop(type, targetId, isTop, needCreateConversation, new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
    }

    /**
     * 设置免打扰
     */
    public void setConversationMute(Context context, String targetId, boolean isMute) {
        // The status is always applied to the GROUP conversation with this target id. The toast
        // reports the SDK result using the caller's context.
        Conversation.ConversationNotificationStatus status = Conversation.ConversationNotificationStatus.NOTIFY;
        if (isMute) {
            status = Conversation.ConversationNotificationStatus.DO_NOT_DISTURB;
        }
        RongIM.getInstance().setConversationNotificationStatus(Conversation.ConversationType.GROUP, targetId, status,
                new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
                    @Override
                    public void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus) {
                        DialogHelper.getToaster().showToast(context, "设置成功");
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        DialogHelper.getToaster().showToast(context, "设置失败");
                    }
                });
    }

    public void setNotificationEnabled(boolean enabled) {
        // Persists the choice under the same key that the constructor reads, and applies it right
        // away.
        SpHelper.getInstance().putBoolean("rc.notification", enabled);
        RongNotificationManager.getInstance().setPrivateConversationNoti(enabled);
    }

    /**
     * 设置当前用户信息
     */
    public void updateCurrentUserInfo() {
        // Only runs for a logged-in user. The id is turned into a string by concatenating it with
        // "", and the avatar string is parsed as the portrait Uri.
        if (UserManager.getInstance().isLoggedIn()) {
            UserInfoBean userInfo = UserManager.getInstance().getUser();
            Uri uri = Uri.parse(userInfo.getAvatar());
            UserInfo currentUser = new UserInfo("" + userInfo.getId(), userInfo.getNickname(), uri);
            RongIM.getInstance().setCurrentUserInfo(currentUser);
        }
    }

    /**
     * Updates the SDK's user cache only when id, name and avatar are all non-empty. The extra is
     * attached only when non-empty; callers here pass UserInfoExtras.toString() carrying intimacy
     * data.
     */
    public void refreshUserInfoCache(String userId, String userName, String avatar, String extra) {
        if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(userName) && !TextUtils.isEmpty(avatar)) {
            Uri uri = Uri.parse(avatar);
            UserInfo userInfo = new UserInfo(userId, userName, uri);
            if (!TextUtils.isEmpty(extra)) {
                userInfo.setExtra(extra);
            }
            RongIM.getInstance().refreshUserInfoCache(userInfo);
        }

    }

    /**
     * Same rule as refreshUserInfoCache for groups: id, name and cover must all be non-empty, and
     * the cover becomes the portrait Uri.
     */
    public void refreshGroupInfoCache(String groupId, String groupName, String cover) {
        if (!TextUtils.isEmpty(groupId) && !TextUtils.isEmpty(groupName) && !TextUtils.isEmpty(cover)) {
            Uri uri = Uri.parse(cover);
            Group groupInfo = new Group(groupId, groupName, uri);
            RongIM.getInstance().refreshGroupInfoCache(groupInfo);
        }

    }

    public void getUnreadCount(RongIMClient.ResultCallback<Integer> callback) {
        // Without an SDK instance the callback is never invoked, so callers cannot rely on getting
        // an answer.
        if (RongIM.getInstance() != null) {
            RongIM.getInstance().getUnreadCount(conversationTypes, callback);
        }
    }

    public void refreshUnreadCount() {
        // Does nothing until connectIm has succeeded. The result is posted as UnreadMsgEvent, the
        // same event that onCountChanged posts.
        if (RongIM.getInstance() == null || !isImLoggedIn) return;
        RongIM.getInstance().getUnreadCount(conversationTypes, new RongIMClient.ResultCallback<Integer>() {
            @SuppressLint("LongLogTag")
            @Override
            public void onSuccess(Integer integer) {
                RxBus.post(new UnreadMsgEvent(integer));
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Logger.e(TAG + "RongCloud getUnreadCount error," +
                        "error code :" + errorCode.getValue());
            }
        });
    }

    /**
     * 跳转会话界面
     */
    public void routeToConversation(Context context, Conversation.ConversationType type, String targetId,
                                    ChatSource chatSource) {
        // Finishes any open square and conversation screen first, picking the floating or normal
        // variant by room state, so that opening a chat does not stack a second chat screen. That
        // finishing happens even when type or targetId is null, in which case only an error is
        // logged. The in-room flag is passed to the route call.
        if (RongIM.getInstance() == null) {
            return;
        }
        ActivityStack.getInstance().finishActivity(RoomManager.getInstance().isInRoom() ? FloatChatSquareActivity.class : ChatSquareActivity.class);

        ActivityStack.getInstance().finishActivity(RoomManager.getInstance().isInRoom() ? FloatConversationActivity.class : ConversationActivity.class);

        if (type != null && targetId != null) {
            RouteUtils.routeToConversationActivity(context, type, targetId,
                    RoomManager.getInstance().isInRoom(), chatSource, null);
        } else {
            RLog.e(TAG, "invalid conversation.");
        }
    }

    /**
     * 跳转会话广场界面
     */
    public void routeToConversationSquare(Context context, String roomId,
                                          ChatSource chatSource, boolean isRoom) {
        // Refuses with a toast while in a room, so the activities closed next are the normal,
        // non-floating variants. A null context or an empty room id only logs an error. The square
        // always opens as a CHATROOM conversation, with isRoom passed through.
        if (RongIM.getInstance() == null) {
            return;
        }
        if (RoomManager.getInstance().isInRoom()) {
            DialogHelper.getToaster().showToast(context, "您当前正处于直播房间中，请先退出房间再尝试进入聊天广场");
            return;
        }

        ActivityStack.getInstance().finishActivity(RoomManager.getInstance().isInRoom() ? FloatConversationActivity.class : ConversationActivity.class);

        ActivityStack.getInstance().finishActivity(RoomManager.getInstance().isInRoom() ? FloatChatSquareActivity.class : ChatSquareActivity.class);

        if (context != null && !TextUtils.isEmpty(roomId)) {
            RouteUtils.routeToConversationSquareActivity(context, Conversation.ConversationType.CHATROOM, roomId,
                    RoomManager.getInstance().isInRoom(), chatSource, isRoom, null);
        } else {
            RLog.e(TAG, "invalid conversation.");
        }
    }

    /**
     * 开始通话
     */
    public void startCall(Activity activity, String targetId, CallSource source) {
        // The loading dialog is shown on subscribe and dismissed on both success and error. If the
        // activity was destroyed while the request ran, nothing more is shown. In the type
        // chooser, an anchor picking a call type that the response reports as disabled is sent to
        // call settings instead of calling.
        Dialog dialog = DialogHelper.getCommonDialogs().createLoadingDialog(activity, activity.getString(R.string.waitting));
        CallRepository.getInstance().getCallInfo(targetId, new ApiSubscriber<GetCallInfoResponse>() {
            // show call type choose dialog
            @Override
            public void onSuccess(GetCallInfoResponse response) {
                dialog.dismiss();
                if (activity.isDestroyed()) return;
                DialogHelper.getAppDialogs().showCallChooseDialog(activity, response, callType -> {
                    if (UserManager.getInstance().getUser().isAnchor() && callType == CallType.VOICE_CALL &&
                            !response.isEnableVoiceCall()) {
                        HybridHelper.openCallSetting(activity);
                    } else if (UserManager.getInstance().getUser().isAnchor() && callType == CallType.VIDEO_CALL &&
                            !response.isEnableVideoCall()) {
                        HybridHelper.openCallSetting(activity);
                    } else {
                        startCallCheckingBeauty(activity, targetId, null, null, callType, source);
                    }
                });
            }

            @Override
            public void onError(ApiException dataException) {
                dialog.dismiss();
                DialogHelper.getToaster().showToast(activity, dataException.getErrorMessage());
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                dialog.show();
            }
        });
    }

    /**
     * Checks run in order: a missing SDK instance returns silently, and being in a room shows an
     * error. For an anchor starting a video call with the beauty engine not ready, a confirm
     * dialog opens, and its callback continues through startCallAfterBeautyDialog. Every other
     * case goes straight to startSingleCall.
     */
    public void startCallCheckingBeauty(Context context, String targetId,
                                        String extra, String objectName,
                                        CallType mediaType, CallSource source) {
        if (RongIM.getInstance() == null) return;

        if (RoomManager.getInstance().isInRoom()) {
            DialogHelper.getToaster().showToastRes(context, R.string.rc_voip_call_inroom_error);
            return;
        }

        // 主播视频通话时美颜未就绪需确认
        if (UserManager.getInstance().getUser().isAnchor() && mediaType == CallType.VIDEO_CALL && !BeautyManager.getInstance().getEngine().isReady()) {
            DialogHelper.getCommonDialogs().showConfirmDialog(context, "提示", "当前美颜尚未准备好,是否不使用美颜进行通话?",
                    "取消", "继续", v ->
            startCallAfterBeautyDialog(context, targetId, extra, objectName, mediaType, source, v));
        } else {
            startSingleCall(context, targetId, extra, objectName, mediaType, source);
        }
    }

    /**
     * Adapter for the dialog callback; the clicked view is not used.
     */
    private void startCallAfterBeautyDialog(Context context, String targetId,
                                            String extra, String objectName,
                                            CallType mediaType, CallSource source, View view) {
        startSingleCall(context, targetId, extra, objectName, mediaType, source);
    }

    /**
     * Last call start time in milliseconds for each target id. It lives only in memory and is used
     * for the anchor call-interval limit.
     */
    private HashMap<String, Long> callTimestamps = new HashMap<>();


    /**
     * Anchors with a positive getMakeCallLimit cannot call the same target again within that many
     * seconds. Whole seconds come from integer division, so with a limit of 60, a call 60.9 s
     * later (60 s) is still refused and one 61 s later is allowed. Non-anchors, a limit of 0 and
     * first calls skip the check.
     */
    private void startSingleCall(Context context, String targetId,
                                 String extra, String objectName,
                                 CallType mediaType, CallSource source) {
        // 检查限制时间
        int limitSeconds = UserManager.getInstance().getUser().getMakeCallLimit();
        Long lastCallTimestamp = callTimestamps.get(targetId);
        boolean intervalRestricted = false;
        if (UserManager.getInstance().getUser().isAnchor() && limitSeconds > 0 && lastCallTimestamp != null) {
            long callIntervalSeconds = (System.currentTimeMillis() - lastCallTimestamp) / 1000;
            intervalRestricted = callIntervalSeconds <= limitSeconds;
        }
        if (intervalRestricted) {
            DialogHelper.getToaster().showToastRes(DialogHelper.getAppContext(), R.string.hint_makecall_limit);
            return;
        }
        // Needs a current activity to host the loading dialog and later dialogs. If there is none,
        // it shows a toast and returns before any timestamp is recorded.
        Activity currentActivity = ActivityStack.getInstance().getCurrentActivity();
        if (currentActivity == null) {
            Logger.e("startSingleCallFinal error,current activity is null");
            DialogHelper.getToaster().showToast(DialogHelper.getAppContext(), "启动通话错误，当前没有可承载的界面");
            return;
        }
        // The timestamp is recorded before the server request, so a request that fails still
        // starts the interval for that target.
        callTimestamps.put(targetId, System.currentTimeMillis());
        Dialog dialog = DialogHelper.getCommonDialogs().createLoadingDialog(currentActivity, currentActivity.getString(R.string.waitting));
        CallRequest request = new CallRequest();
        request.setCallType(mediaType);
        request.setTargetId(targetId);
        request.setCallSource(source);
        CallRepository.getInstance().call(request, new ApiSubscriber<CallResponse>() {
            @Override
            public void onSuccess(CallResponse response) {
                if (dialog.isShowing()) dialog.dismiss();
                Activity currentActivity = ActivityStack.getInstance().getCurrentActivity();
                // If the server reports intimacy as not unlocked and sends a tip, a two-button
                // dialog appears instead of the call. The left button opens the send-gift sheet
                // when the activity is a FragmentActivity. The right button opens the private
                // chat, unless a ConversationActivity is already on top.
                boolean needShowMatchMaking = !response.isIntimacyUnlock() && response.getIntimacyTip() != null;
                if (needShowMatchMaking) {
                    DialogHelper.getAppDialogs().showCommBtnLeftAndRightDialog(currentActivity,
                            response.getIntimacyTip().getTitle(),
                            response.getIntimacyTip().getText(), null, "送礼物", "文字聊", new CommBtnLeftAndRightDialog.Listener() {
                                @Override
                                public void onLeftClick() {
                                    if (currentActivity instanceof FragmentActivity) {
                                        DialogHelper.getAppDialogs().showSendGiftDialog(((FragmentActivity) currentActivity).getSupportFragmentManager(),
                                                targetId, null, null, AddEntry.SEND_GIFT_ONLY, (s1, vo) -> {

                                                });
                                    }
                                }

                                @Override
                                public void onRightClick() {
                                    if (!(ActivityStack.getInstance().getCurrentActivity() instanceof ConversationActivity)) {
                                        routeToConversation(currentActivity, Conversation.ConversationType.PRIVATE, targetId, ChatSource.OTHER);
                                    }
                                }
                            });
                } else {
                    // Sets the source on CallManager before the call screen is launched.
                    CallManager.getInstance().setCallSource(source);
                    // VOICE_CALL maps to audio; any other CallType maps to video.
                    RongCallKit.CallMediaType type = mediaType == CallType.VOICE_CALL ?
                            RongCallKit.CallMediaType.CALL_MEDIA_TYPE_AUDIO :
                            RongCallKit.CallMediaType.CALL_MEDIA_TYPE_VIDEO;
                    launchRongCall(ActivityStack.getInstance().getCurrentActivity(), targetId, type, null);
                }
            }

            @Override
            public void onError(ApiException dataException) {
                if (dialog.isShowing()) dialog.dismiss();
                DialogHelper.getToaster().showToast(DialogHelper.getAppContext(), dataException.getErrorMessage());
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                dialog.show();
            }
        });
    }

    private void launchRongCall(Context context, String targetId,
                                RongCallKit.CallMediaType mediaType, Serializable serializable) {
        // Runs the repository's blocked-user check, then starts the one-to-one call through the
        // call kit with the given extra.
        CallRepository.getInstance().checkUserBlocked();
        RongCallKit.startSingleCall(context, targetId, mediaType, serializable);
    }

    @Override
    public boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo, String targetId, String extra) {
        if (TextUtils.equals(userInfo.getUserId(), UserManager.getInstance().getUser().getId()) ||
                OfficialAccounts.IDS.contains(userInfo.getUserId())) {
            return false;
        }
        if (conversationType == Conversation.ConversationType.PRIVATE) {
            HybridHelper.openUserHome(context, userInfo.getUserId(), -1);
        } else {
            ImMsgExt ext = ImMsgExt.parseExtras(extra);
            if (ext.getAdmin() != null && ext.getAdmin()) return false;
            DialogHelper.getAppDialogs().showFamilyUserProfileCardDialog(
                    ActivityStack.getInstance().getCurrentActivity(), userInfo.getUserId(), targetId, conversationType);
        }
        return false;
    }

    @Override
    public boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo, String s, String extra) {
        // In chatrooms and groups, long-pressing a portrait posts a GroupAtMemberEvent with that
        // user's id and name. Other conversation types ignore it.
        if (userInfo != null && (conversationType == Conversation.ConversationType.CHATROOM ||
                conversationType == Conversation.ConversationType.GROUP)) {
            RxBus.post(new GroupAtMemberEvent(s, userInfo.getName()));
        }
        return false;
    }

    @Override
    public boolean onMessageLinkClick(Context context, String s, Message message) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(s)));
        return true;
    }

    /**
     * 清理私聊会话，条件：关注列表之外用户、未置顶、三天以上无新消息
     */
    public void cleanupUnfollowedConversations() {
        Logger.i(TAG + "deleteMsgRecordsBy4Criteria");
        CallRepository.getInstance().getMyFollowAll(new ApiSubscriber<MyFollowIdsResponse>() {
            @Override
            public void onSuccess(MyFollowIdsResponse followIdsResponse) {
                handleFollowIds(followIdsResponse);
            }

            @Override
            public void onError(ApiException dataException) {
                Logger.e(dataException.getErrorMessage());
            }

            @Override
            public void onSubscribe(Disposable disposable) {

            }

            private void handleFollowIds(MyFollowIdsResponse followIdsResponse) {
                RongIMClient.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
                    @Override
                    public void onSuccess(List<Conversation> conversations) {
                        if (conversations == null) return;
                        for (Conversation conversation : conversations) {
                            boolean isFollowed = false;
                            // Linear scan of the follow list for each conversation; a match on
                            // target id is enough to keep the conversation.
                            for (String userId : followIdsResponse.getList()) {
                                if (TextUtils.equals(userId, conversation.getTargetId())) {
                                    isFollowed = true;
                                    break;
                                }
                            }
                            // getSentTime of the conversation is the age reference. A conversation
                            // last active 2 days ago (172,800,000 ms) is kept; one at exactly 3
                            // days is removed.
                            final long receivedTime = conversation.getSentTime();
                            // 未关注、未置顶且超过3天没有新消息
                            if (!isFollowed && !conversation.isTop() &&
                                    (System.currentTimeMillis() - receivedTime) >= (1000L * 60 * 60 * 24 * 3)) {
                                IMCenter.getInstance().removeConversation(conversation.getConversationType(),
                                        conversation.getTargetId(), new RongIMClient.ResultCallback<Boolean>() {
                                            @Override
                                            public void onSuccess(Boolean aBoolean) {
                                                Logger.i(TAG + "deleteMsgRecordsBy4Criteria---targetId--->" + conversation.getTargetId());
                                            }

                                            @Override
                                            public void onError(RongIMClient.ErrorCode errorCode) {

                                            }
                                        });

                            }
                        }
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        Logger.e(errorCode.getMessage());
                    }
                }, Conversation.ConversationType.PRIVATE);
            }
        });
    }

    /**
     * 删除普通消息 普通消息过期是三天
     */
    public void cleanupExpiredConversations() {
        // Removes every private conversation whose getSentTime is at least three days old. Unlike
        // cleanupUnfollowedConversations, it does not check follows or pinning.
        Logger.i(TAG + "deleteMsgRecordsForNormalByThreeDays");
        RongIMClient.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                if (conversations == null) return;
                for (Conversation conversation : conversations) {
                    final long receivedTime = conversation.getSentTime();
                    if ((System.currentTimeMillis() - receivedTime) < (1000L * 60 * 60 * 24 * 3))
                        continue;
                    IMCenter.getInstance().removeConversation(conversation.getConversationType(),
                            conversation.getTargetId(), new RongIMClient.ResultCallback<Boolean>() {
                                @Override
                                public void onSuccess(Boolean aBoolean) {
                                    Logger.i(TAG + "deleteMsgRecordsForNormalByThreeDays---targetId--->" + conversation.getTargetId());
                                }

                                @Override
                                public void onError(RongIMClient.ErrorCode errorCode) {

                                }
                            });
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Logger.e(errorCode.getMessage());
            }
        }, Conversation.ConversationType.PRIVATE);
    }

    /**
     * 清理只有自己发送消息的会话
     */
    public void deleteUnreceivedConversations() {
        // For each conversation of the types in conversationTypes, loads all messages.
        // Conversations where any message came from someone else are left alone. Otherwise, every
        // message is deleted remotely and the conversation is removed. The removal is issued
        // without waiting for the delete result.
        Logger.i(TAG + "deleteUnReceivedMsgRecords");
        final String currentUserId = UserManager.getInstance().getUser().getId();
        RongIMClient.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                if (conversations == null) return;
                for (Conversation conversation : conversations) {
                    RongIMClient.getInstance().getLatestMessages(conversation.getConversationType(), conversation.getTargetId(), Integer.MAX_VALUE, new RongIMClient.ResultCallback<List<Message>>() {
                        @Override
                        public void onSuccess(List<Message> messages) {
                            if (messages == null) return;
                            // Returns on the first message not sent by the current user. An empty
                            // list therefore passes this loop, and such a conversation is removed
                            // too.
                            for (Message message : messages) {
                                if(!TextUtils.equals(message.getSenderUserId(), currentUserId)) {
                                    return;
                                }
                            }
                            final Message[] finalMsgs = new Message[messages.size()];
                            messages.toArray(finalMsgs);
                            IMCenter.getInstance().deleteRemoteMessages(conversation.getConversationType(),
                                    conversation.getTargetId(), finalMsgs, new RongIMClient.OperationCallback() {
                                        @Override
                                        public void onSuccess() {
                                            Logger.i(TAG + "deleteUnReceivedMsgRecords---targetId--->" + conversation.getTargetId() + "---size--->" + messages.size());
                                        }

                                        @Override
                                        public void onError(RongIMClient.ErrorCode errorCode) {

                                        }
                                    });
                            IMCenter.getInstance().removeConversation(conversation.getConversationType(), conversation.getTargetId(), null);
                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {
                            Logger.e(errorCode.getMessage());
                        }
                    });
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Logger.e(errorCode.getMessage());
            }
        }, conversationTypes);
    }

    /**
     * Wipes every conversation of the types in conversationTypes except targets listed in the
     * message's excludeIds. All messages are deleted remotely and the conversation is removed.
     * Conversations with no stored messages are skipped entirely and stay in the list.
     */
    public void deleteHistoryMessages(ClearHistoryMessage clearMessage) {
        Logger.i(TAG + "deleteMsgRecords-" + clearMessage.toString());
        RongIMClient.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                if (conversations == null) return;
                for (Conversation conversation : conversations) {
                    if (clearMessage.getExcludeIds().contains(conversation.getTargetId())) continue;
                    RongIMClient.getInstance().getLatestMessages(conversation.getConversationType(), conversation.getTargetId(), Integer.MAX_VALUE, new RongIMClient.ResultCallback<List<Message>>() {
                        @Override
                        public void onSuccess(List<Message> messages) {
                            if(messages == null || messages.size() == 0) return;
                            final Message[] finalMsgs = new Message[messages.size()];
                            messages.toArray(finalMsgs);
                            IMCenter.getInstance().deleteRemoteMessages(conversation.getConversationType(),
                                    conversation.getTargetId(), finalMsgs, new RongIMClient.OperationCallback() {
                                        @Override
                                        public void onSuccess() {
                                            Logger.i(TAG + "deleteUnReceivedMsgRecords---targetId--->" + conversation.getTargetId() + "---size--->" + messages.size());
                                        }

                                        @Override
                                        public void onError(RongIMClient.ErrorCode errorCode) {

                                        }
                                    });
                            // Removal is issued right after the delete request, without waiting
                            // for its callback. So the conversation leaves the list even if the
                            // remote delete fails.
                            IMCenter.getInstance().removeConversation(conversation.getConversationType(), conversation.getTargetId(), null);
                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {
                            Logger.e(errorCode.getMessage());
                        }
                    });
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Logger.e(errorCode.getMessage());
            }
        }, conversationTypes);
    }
}
