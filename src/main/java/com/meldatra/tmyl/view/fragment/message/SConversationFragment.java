/*
 * Extends the IM library's conversation screen with this app's chat rules. onViewCreated reads the
 * target id, chat source, title and conversation type from the fragment URI. It wires the gift,
 * picture, call and voice buttons, then asks ChatPresenter for chat info and target info. Text,
 * image and voice sends first pass a server check through checkBeforeSend, and the triggering view
 * is disabled while that check runs. The presenter answers through onChatInfoLoaded, which applies
 * switches, tips, the fee label, the remark and alerts, and through onErrorDialog. Lifecycle
 * callbacks other than onActivityCreated push FragmentEvents into one BehaviorSubject, which ends
 * Rx streams bound through this class.
 */
package com.meldatra.tmyl.view.fragment.message;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.comm.lib.data.SpHelper;
import com.comm.lib.net.subscriber.ApiException;
import com.comm.lib.net.subscriber.ApiSubscriber;
import com.huantansheng.easyphotos.EasyPhotos;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.aop.SingleClick;
import com.meldatra.tmyl.bean.emums.AddEntry;
import com.meldatra.tmyl.bean.emums.CallSource;
import com.meldatra.tmyl.bean.emums.ChatSource;
import com.meldatra.tmyl.bean.emums.Role;
import com.meldatra.tmyl.bean.response.BeforeChatInfoResponse;
import com.meldatra.tmyl.bean.response.BeforeSendCheckResponse;
import com.meldatra.tmyl.bean.response.ChatSwitchConfig;
import com.meldatra.tmyl.bean.vo.GiftVO;
import com.meldatra.tmyl.chatroom.RoomManager;
import com.meldatra.tmyl.comm.AuditConfig;
import com.meldatra.tmyl.comm.CallManager;
import com.meldatra.tmyl.comm.ConfigManager;
import com.meldatra.tmyl.comm.DialogUtils;
import com.meldatra.tmyl.comm.OfficialAccounts;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.contract.ChatContract;
import com.meldatra.tmyl.manager.ImUnreadTracker;
import com.meldatra.tmyl.glide.GlideConfig;
import com.meldatra.tmyl.message.content.ChatBottomTipMessage;
import com.meldatra.tmyl.message.content.MsgType;
import com.meldatra.tmyl.presenter.ChatPresenter;
import com.meldatra.tmyl.utils.PhotoUtils;
import com.meldatra.tmyl.view.activity.message.ConversationActivity;
import com.meldatra.tmyl.view.widget.chat.ChatTipView;
import com.trello.rxlifecycle3.LifecycleProvider;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.RxLifecycle;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.trello.rxlifecycle3.android.RxLifecycleAndroid;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.BehaviorSubject;
import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imkit.manager.SendImageManager;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

/**
 * LifecycleProvider is implemented by hand on top of the IM library's fragment base class, with
 * lifecycleSubject as the only event source.
 */
public class SConversationFragment extends ConversationFragment implements View.OnClickListener, LifecycleProvider, ChatContract.ChatView, RongIM.OnSendMessageListener {
    /**
     * A BehaviorSubject replays its latest event to each new subscriber, so a stream bound in
     * mid-lifecycle still knows the current stage.
     */
    private final BehaviorSubject<FragmentEvent> lifecycleSubject = BehaviorSubject.create();
    private TextView msgFeeView;
    private TextView selfIdView;
    private LinearLayout moreLayout;
    private RelativeLayout bottomBarLayout;
    private ImageView giftButton;
    private ImageView picButton;
    private ImageView callButton;
    private ImageView voiceToggle;
    private ChatPresenter chatPresenter;
    RongExtension extension;
    private String targetId;
    private String title;
    private Conversation.ConversationType mConversationType;
    private String sendPicBlockToast;
    private ChatTipView chatTipView;
    private Uri conversationUri;
    private ChatSource chatSource;

    @Override
    public LifecycleTransformer bindUntilEvent(Object event) {
        // The raw event is cast to FragmentEvent, so passing any other type throws
        // ClassCastException.
        return bindLifecycleStage((FragmentEvent) event);
    }

    @Override
    public Observable lifecycle() {
        // hide() returns a plain Observable, so callers can observe events but cannot push them
        // into the subject.
        return lifecycleSubject.hide();
    }

    @Override
    public LifecycleTransformer bindToLifecycle() {
        // RxLifecycle ends the stream at the stage paired with the latest event. For example, a
        // stream bound after CREATE_VIEW completes on DESTROY_VIEW, and one bound after RESUME
        // completes on PAUSE.
        return RxLifecycleAndroid.bindFragment(lifecycleSubject);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        lifecycleSubject.onNext(FragmentEvent.CREATE_VIEW);

        // The presenter is attached before loadChatInfo and requestTargetInfo run at the end of
        // this method, so their callbacks can reach this view.
        chatPresenter = new ChatPresenter();
        chatPresenter.attachView(this);
        conversationUri = getUri();

        targetId = conversationUri.getQueryParameter("targetId");
        String chatSourceString = conversationUri.getQueryParameter("chatSource");
        // A missing or empty chatSource parameter gives null. A name that is not a ChatSource
        // constant makes valueOf throw IllegalArgumentException.
        chatSource = TextUtils.isEmpty(chatSourceString) ? null : ChatSource.valueOf(chatSourceString);
        title = conversationUri.getQueryParameter("title");
        // The last path segment is upper-cased with Locale.US, so "private" maps to PRIVATE
        // whatever the device locale is.
        mConversationType =
                Conversation.ConversationType.valueOf(
                        conversationUri.getLastPathSegment().toUpperCase(Locale.US));
        chatTipView = new ChatTipView(getActivity());
        ((ViewGroup) findViewById(view, R.id.rc_chattip_layout)).addView(chatTipView);
        extension = findViewById(view, R.id.rc_extension);
        msgFeeView = findViewById(view, R.id.rc_msg_fee);
        selfIdView = findViewById(view, R.id.conversation_user_self_id);
        moreLayout = findViewById(view, R.id.ext_main_more);
        bottomBarLayout = findViewById(view, R.id.ext_main_bar_buttom);
        giftButton = findViewById(view, R.id.ext_main_more_gift);
        picButton = findViewById(view, R.id.ext_main_more_pic);
        callButton = findViewById(view, R.id.ext_main_more_call);
        // The voice toggle is looked up inside the extension, and its listener is replaced by this
        // fragment, so voice input opens only after the server check.
        voiceToggle = extension.findViewById(R.id.rc_voice_toggle);
        // applySwitchConfig may later reset this visibility from isHideSendGift alone.
        giftButton.setVisibility(UserManager.getInstance().getUser().isHideAllPrice() ? View.GONE : View.VISIBLE);
        giftButton.setOnClickListener(this);
        picButton.setOnClickListener(this);
        callButton.setOnClickListener(this);
        voiceToggle.setOnClickListener(this);
        String idStr = UserManager.getInstance().getUser().getShortId();
        if (!TextUtils.isEmpty(idStr)) {
            selfIdView.setText(idStr);
        }
        // The listener is registered on the RongIM singleton, so onSend and onSent run for
        // messages sent through it.
        RongIM.getInstance().setSendMessageListener(this);
        chatPresenter.loadChatInfo(targetId, chatSource);
        chatPresenter.requestTargetInfo(targetId);

    }

    public void showBottomTip(ChatBottomTipMessage message) {
        // A null tip, or one addressed to another conversation, is ignored.
        if (message != null && TextUtils.equals(message.getTargetId(), targetId)) {
            chatTipView.showTip(message);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycleSubject.onNext(FragmentEvent.RESUME);
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.ext_main_more_gift:
                DialogUtils.dialogs().showSendGiftDialog(getFragmentManager(), targetId, null, null, AddEntry.SEND_GIFT_ONLY, SConversationFragment::onGiftSelected);
                break;
            case R.id.ext_main_more_pic:
                // sendPicBlockToast is filled by onChatInfoLoaded. While it is non-empty, the
                // picker is refused before any request is made.
                if (!TextUtils.isEmpty(sendPicBlockToast)) {
                    DialogUtils.getToastHelper().showToast(getActivity(), sendPicBlockToast);
                    return;
                }
                // onSubscribe turns the button off, and both onSuccess and onFailure turn it back
                // on. Any new outcome path must also restore clickability or the button stays
                // disabled.
                chatPresenter.checkBeforeSend(targetId, MsgType.IMAGE, new ApiSubscriber<BeforeSendCheckResponse>() {
                    @Override
                    public void onSuccess(BeforeSendCheckResponse beforeSendCheckResponse) {
                        v.setClickable(true);
                        // The camera entry is offered only when the user is neither in a chat room
                        // nor in a call. Request code 1 is the one onActivityResult matches.
                        EasyPhotos
                                .createAlbum(SConversationFragment.this, !RoomManager.getInstance().isInRoom() && !CallManager.getInstance().isInCall(), GlideConfig.getInstance())
                                .setFileProviderAuthority(PhotoUtils.getFileProviderAuthority())
                                .start(1);
                    }

                    @Override
                    public void onFailure(ApiException error) {
                        v.setClickable(true);
                        DialogUtils.getToastHelper().showToast(getActivity(), error.getErrorMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        v.setClickable(false);
                    }

                });
                break;
            case R.id.ext_main_more_call:
                CallManager.getInstance().startCall(getActivity(), targetId, CallSource.CHAT);
                break;
            case R.id.rc_voice_toggle:
                chatPresenter.checkBeforeSend(targetId, MsgType.VOICE, new ApiSubscriber<BeforeSendCheckResponse>() {
                    @Override
                    public void onSuccess(BeforeSendCheckResponse beforeSendCheckResponse) {
                        v.setClickable(true);
                        // After the check passes, the click is forwarded to the extension, so the
                        // library toggles voice input as if the button had been tapped directly.
                        extension.onClick(v);
                    }

                    @Override
                    public void onFailure(ApiException error) {
                        v.setClickable(true);
                        DialogUtils.getToastHelper().showToast(getActivity(), error.getErrorMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        v.setClickable(false);
                    }

                });
                break;
            default:
                break;
        }
    }

    @Override
    public void onSendToggleClick(View v, String text) {
        // Official accounts skip the server check and send immediately.
        if (OfficialAccounts.IDS.contains(targetId)) {
            super.onSendToggleClick(v, text);
            return;
        }
        // v is null when the call comes from sendQuickReply, which is why each callback tests it
        // before touching clickability.
        chatPresenter.checkBeforeSend(targetId, MsgType.TEXT, new ApiSubscriber<BeforeSendCheckResponse>() {
            @Override
            public void onSuccess(BeforeSendCheckResponse beforeSendCheckResponse) {
                // Results that arrive after the host activity starts finishing are dropped,
                // leaving the view unchanged.
                if (getActivity().isFinishing() || getActivity().isDestroyed()) {
                    return;
                }
                if (v != null) {
                    v.setClickable(true);
                }
                // The base class sends the text only after the server accepts the check.
                SConversationFragment.super.onSendToggleClick(v, text);
                if (!OfficialAccounts.IDS.contains(targetId)) {
                    // The tip shows only for anchors whose text is 1 to 4 characters long, such as
                    // "hi", and at most 10 times: each showing raises the stored tip count.
                    if (UserManager.getInstance().getUser().isAnchor() && !TextUtils.isEmpty(text) && text.length() < 5
                            && ConfigManager.getInstance().getLocalStore().getTipCount(UserManager.getInstance().getUser().getId()) < 10) {
                        showBottomTip(new ChatBottomTipMessage(targetId, 5, null, getString(R.string.chat_reply_length_less), null));
                        ConfigManager.getInstance().getLocalStore().raiseTipCount(UserManager.getInstance().getUser().getId());
                    }
                }
            }

            @Override
            public void onFailure(ApiException error) {
                if (getActivity().isFinishing() || getActivity().isDestroyed()) {
                    return;
                }
                if (v != null) {
                    v.setClickable(true);
                }
                DialogUtils.getToastHelper().showToast(getActivity(), error.getErrorMessage());
            }

            @Override
            public void onSubscribe(Disposable d) {
                if (v != null) {
                    v.setClickable(false);
                }
            }

        });
    }

    @Override
    public Message onSend(Message message) {
        return message;
    }

    @Override
    public boolean onSent(Message message, RongIM.SentMessageErrorCode sentMessageErrorCode) {
        // The unread state is refreshed after every send, whatever the error code. Both paths
        // return false.
        ImUnreadTracker.getInstance().refresh();
        if (OfficialAccounts.IDS.contains(targetId)) {
            return false;
        }
        return false;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with request code 1, from the album started in onClick, is
        // handled. Only the first selected path is sent.
        if (Activity.RESULT_OK == resultCode) {
            if (requestCode == 1) {
                ArrayList<String> resultPaths = data.getStringArrayListExtra("keyOfEasyPhotosResultPaths");
                // A positive burn duration turns on burn-after-reading with that duration; for
                // example, 10 passes true and 10. Zero or less sends a normal image.
                int burnDuration = UserManager.getInstance().getUser().getBurnDuration();
                SendImageManager.getInstance().sendImages(mConversationType, targetId,
                        Collections.singletonList(Uri.parse("file://" + resultPaths.get(0))),
                        false, burnDuration > 0, burnDuration);
                // The image typing status is sent only in private conversations.
                if (mConversationType.equals(Conversation.ConversationType.PRIVATE)) {
                    RongIMClient.getInstance().sendTypingStatus(mConversationType, targetId,
                            "RC:ImgMsg");
                }
            }
        }
    }


    @Override
    public void onErrorDialog(int code, String message) {
        // Only code 3 is handled here. Its confirm button finishes the host activity, and all
        // other codes are ignored.
        if (code == 3) {
            DialogUtils.getDialogHelper().showConfirmDialog(getActivity(), getString(R.string.hint), message, getString(R.string.confirm), this::exitOnConfirm);
        }
    }

    private static void onGiftSelected(String s, GiftVO giftVO) {
    }

    /**
     * Ignores the clicked view and closes the host activity.
     */
    private void exitOnConfirm(View v) {
        getActivity().finish();
    }

    @Override
    public void onChatInfoLoaded(BeforeChatInfoResponse beforeChatInfoResponse) {
        //更新用户信息
        updateTargetUser(beforeChatInfoResponse);
        //开关配置
        applySwitchConfig(beforeChatInfoResponse);
        //对话底部提示
        showBottomTip(beforeChatInfoResponse.getBottomTipMsg());
        //发送图片是否拦截
        sendPicBlockToast = beforeChatInfoResponse.getSendPicBlockToast();
        //价格提示显示
        if (UserManager.getInstance().getUser().getRole() == Role.NORMAL
                && !AuditConfig.getInstance().isLiveAuditMode() && !UserManager.getInstance().getUser().isHideAllPrice() && beforeChatInfoResponse.getMsgPrice() > 0) {
            // The fee label shows only for NORMAL users outside live audit mode who do not hide
            // prices, and only when the price is positive. For example, a price of 20 fills
            // chat_msg_fee_coin with 20.
            msgFeeView.setVisibility(View.VISIBLE);
            msgFeeView.setText(getString(R.string.chat_msg_fee_coin, beforeChatInfoResponse.getMsgPrice()));
        } else {
            msgFeeView.setVisibility(View.GONE);
        }
        //设置备注名
        ((ConversationActivity) getActivity()).setRemark(beforeChatInfoResponse.getRemark());
        //连接提示
        if (!TextUtils.isEmpty(beforeChatInfoResponse.getConnectHelperTip())) {
            DialogUtils.getDialogHelper().showConfirmDialog(getActivity(), getString(R.string.hint), beforeChatInfoResponse.getConnectHelperTip(), getString(R.string.i_know), null);
        }
        //提醒弹窗
        if (UserManager.getInstance().getUser().isAnchor() && beforeChatInfoResponse.isIsalert() && !TextUtils.isEmpty(beforeChatInfoResponse.getAlertMsg()) && !SpHelper.getInstance().getBoolean("sp.msg.notice.alert", false)) {
            // The dialog style depends on the price version: the older path also offers a "don't
            // ask again" label, and the newer one passes the target level.
            if (UserManager.getInstance().getUser().isOldChatPriceVersion()) {
                DialogUtils.dialogs().showNoticeAlert(getActivity(), beforeChatInfoResponse.getAlertMsg(), getString(R.string.dont_ask_again), getString(R.string.confirm), beforeChatInfoResponse.getSecond() * 1000);
            } else {
                DialogUtils.getInstance().showNoticeAlertDialog(getFragmentManager(), beforeChatInfoResponse.getAlertMsg(), beforeChatInfoResponse.getTargetLv(), beforeChatInfoResponse.getSecond() * 1000);
            }
        }
    }

    private void applySwitchConfig(BeforeChatInfoResponse beforeChatInfoResponse) {
        // A null response or null switch config leaves every control as onViewCreated set it.
        if (beforeChatInfoResponse != null && beforeChatInfoResponse.getSwitchConfig() != null) {
            ChatSwitchConfig chatSwitchConfig = beforeChatInfoResponse.getSwitchConfig();
            extension.setVisibility(chatSwitchConfig.isHideBottomSendBox() ? View.GONE : View.VISIBLE);
            giftButton.setVisibility(chatSwitchConfig.isHideSendGift() ? View.GONE : View.VISIBLE);
            picButton.setVisibility(chatSwitchConfig.isHideSendPicMsg() ? View.GONE : View.VISIBLE);
            // The call button is hidden either by the server switch or by live audit mode.
            callButton.setVisibility((chatSwitchConfig.isHideCall() || AuditConfig.getInstance().isLiveAuditMode()) ? View.GONE : View.VISIBLE);
            if (chatSwitchConfig.isShowQuickReply()) {
                // A quick reply picked in the dialog goes through sendQuickReply, so it passes the
                // same pre-send check as typed text.
                DialogUtils.dialogs().showImQuickGreetDialog(getActivity(), this::sendQuickReply);
            }
        }
    }

    private void sendQuickReply(String content) {
        // A null view tells onSendToggleClick that no button's clickability needs changing.
        onSendToggleClick(null, content);
    }

    private void updateTargetUser(BeforeChatInfoResponse beforeChatInfoResponse) {
        if (beforeChatInfoResponse != null) {
            // Pushes the target's uid, nickname and avatar to CallManager, so later calls can show
            // them.
            CallManager.getInstance().updateUserInfo(beforeChatInfoResponse.getTargetUid(), beforeChatInfoResponse.getNickname(), beforeChatInfoResponse.getAvatar());
        }
    }

    public final <T> LifecycleTransformer<T> bindLifecycleStage(FragmentEvent stage) {
        // Unlike bindToLifecycle, the stream ends at the given stage, whatever the current stage
        // is.
        return RxLifecycle.bindUntilEvent(lifecycleSubject, stage);
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Set-up events are emitted after super returns, while tear-down events further down are
        // emitted before super runs.
        lifecycleSubject.onNext(FragmentEvent.ATTACH);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleSubject.onNext(FragmentEvent.CREATE);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // No event is pushed here, so streams bound now pair with the preceding CREATE event.
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        lifecycleSubject.onNext(FragmentEvent.START);
    }

    @Override
    public void onPause() {
        // PAUSE is emitted before the base class pauses, so streams bound to it stop first.
        lifecycleSubject.onNext(FragmentEvent.PAUSE);
        super.onPause();
    }

    @Override
    public void onStop() {
        lifecycleSubject.onNext(FragmentEvent.STOP);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        // Streams ending on DESTROY_VIEW complete before the presenter is detached with the
        // retain-instance flag.
        lifecycleSubject.onNext(FragmentEvent.DESTROY_VIEW);
        if (null != chatPresenter) {
            chatPresenter.detachView(getRetainInstance());
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // DESTROY is pushed before the base class tears down, ending streams bound until it.
        lifecycleSubject.onNext(FragmentEvent.DESTROY);
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        // DETACH is the last event the subject receives for this fragment.
        lifecycleSubject.onNext(FragmentEvent.DETACH);
        super.onDetach();
    }
}
