/*
 * Extends the call kit's single-call screen with a beauty renderer, backend call bookkeeping and
 * custom call UI. During setup, users for whom isMaleNormalUser() is false get a video frame
 * listener that passes each frame's OES texture through the beauty renderer. When a call rings,
 * incoming or outgoing, a ringing request goes to the backend. Its CallInfoResponse is stored in
 * CallManager and drives the peer's avatar, name, age, price and gift button, and it can
 * auto-answer a pending match call. Answering waits for a TRUE backend accept before the
 * superclass answer runs. On disconnect the reason becomes a toast and a call record in the
 * private conversation, then the screen finishes.
 */
package com.meldatra.tmyl.view.activity.message;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.rongcloud.rtc.api.RCRTCConfig;
import cn.rongcloud.rtc.utils.FinLog;

import com.comm.lib.app.ActivityStack;
import com.comm.lib.net.subscriber.ApiException;
import com.comm.lib.net.subscriber.ApiSubscriber;
import com.comm.lib.util.ScreenUtils;
import com.comm.lib.util.MainHandler;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.AddEntry;
import com.meldatra.tmyl.bean.emums.CallType;
import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.bean.emums.Role;
import com.meldatra.tmyl.bean.request.AcceptRequest;
import com.meldatra.tmyl.bean.request.RingingRequest;
import com.meldatra.tmyl.bean.response.CallInfoResponse;
import com.meldatra.tmyl.bean.vo.GiftVO;
import com.orhanobut.logger.Logger;
import com.meldatra.tmyl.comm.AppStatus;
import com.meldatra.tmyl.comm.ImageLoader;
import com.meldatra.tmyl.comm.BeautyManager;
import com.meldatra.tmyl.comm.CallManager;
import com.meldatra.tmyl.comm.DelayTimer;
import com.meldatra.tmyl.comm.DialogHelper;
import com.meldatra.tmyl.comm.RongCloudManager;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.model.CallRepository;
import com.meldatra.tmyl.message.content.OneKeyMatchCallMessage;
import com.meldatra.tmyl.view.activity.mine.FUBeautyActivity;
import com.meldatra.tmyl.view.activity.mine.HeadAuth2Activity;
import com.meldatra.tmyl.view.widget.dialog.CommBtnLeftAndRightDialog;

import io.reactivex.disposables.Disposable;
import io.rong.callkit.CallFloatBoxView;
import io.rong.callkit.RongCallAction;
import io.rong.callkit.RongCallKit;
import io.rong.callkit.RongCallProxy;
import io.rong.callkit.SingleCallActivity;
import io.rong.callkit.util.BluetoothUtil;
import io.rong.callkit.util.CallKitUtils;
import io.rong.callkit.util.GlideUtils;
import io.rong.callkit.CallBlurFrameLayout;
import io.rong.calllib.CallVideoFrame;
import io.rong.calllib.CameraSwitchCallBack;
import io.rong.calllib.RongCallClient;
import io.rong.calllib.RongCallCommon;
import io.rong.calllib.RongCallCommon.CallDisconnectedReason;
import io.rong.calllib.RongCallCommon.CallMediaType;
import io.rong.calllib.RongCallSession;
import io.rong.calllib.message.CallSTerminateMessage;
import io.rong.common.RLog;
import io.rong.imkit.RongIM;
import io.rong.imkit.manager.AudioPlayManager;
import io.rong.imkit.model.ChatSource;
import io.rong.imkit.notification.NotificationUtil;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import razerdp.basepopup.QuickPopupBuilder;
import razerdp.basepopup.QuickPopupConfig;
import razerdp.widget.QuickPopup;

public class SSingleCallActivity extends SingleCallActivity {

  /**
   * Wall-clock time set at the end of audioVideoConfig; onHangupBtnClick measures against it to
   * block anchors from hanging up within the first 10000 ms.
   */
  private long createTime;

  /**
   * Set only after the backend accept returns TRUE and the superclass answer has run; after that,
   * further answer taps show a toast instead of sending another accept.
   */
  private boolean accepted;

  /**
   * Built lazily by showGiftHint the first time its conditions hold, then reused by
   * checkSendGiftHint; while it is null, checkSendGiftHint shows nothing.
   */
  private QuickPopup giftPopup;

  @Override
  public void audioVideoConfig() {
    super.audioVideoConfig();
    ActivityStack.getInstance().finishActivity(FUBeautyActivity.class);
    ActivityStack.getInstance().finishActivity(HeadAuth2Activity.class);

    AppStatus.refresh();
    // Enum.valueOf throws if the "callAction" extra is null or not a constant name, so every
    // intent that starts this screen must carry a valid action.
    RongCallAction action =
        RongCallAction.valueOf(getIntent().getStringExtra("callAction"));
    // A resumed call skips this block, so it neither runs the renderer setup again nor registers
    // another frame listener.
    if (!RongCallAction.ACTION_RESUME_CALL.equals(action)) {
      if (!UserManager.getInstance().getUser().isMaleNormalUser()) {
        // The flag is cleared up front for these users; handleCallInfo may set it again for
        // anchors from the ringing response.
        CallFloatBoxView.ln = false;
        // create config
        RCRTCConfig.Builder builder = RCRTCConfig.Builder.create();
        // beautifyFrame works on the frame's OES texture id, so the RTC config is built with
        // encoder texture enabled before the listener is registered.
        builder.enableEncoderTexture(true);
        RongCallClient.getInstance().setRTCConfig(builder);
        // prepare beauty adapter
        BeautyManager.getInstance().getRenderer().initRenderer();
        BeautyManager.getInstance().getRenderer().onSurfaceCreated();
        RongCallClient.getInstance().registerVideoFrameListener(frame -> beautifyFrame(frame));
      }
    }
    createTime = System.currentTimeMillis();
  }

  /**
   * Runs once per video frame. It replaces the frame's OES texture id with the renderer's
   * processed texture at the same width and height, then returns the same, mutated frame object.
   * While the renderer is not ready, frames pass through untouched, so video keeps flowing during
   * beauty startup.
   */
  private static CallVideoFrame beautifyFrame(CallVideoFrame frame) {
    if (!BeautyManager.getInstance().getRenderer().isReady()) {
      return frame; // beauty sdk is not ready
    }
    int texId =
        BeautyManager.getInstance()
            .getRenderer()
            .processTexture(frame.getOesTextureId(), frame.getWidth(), frame.getHeight());
    frame.setOesTextureId(texId);

    return frame;
  }

  @Override
  public void onIncomingCallRinging() {
    super.onIncomingCallRinging();
    if (RongCallClient.getInstance() != null) {
      sendRingingRequest(RongCallClient.getInstance().getCallSession());
    }
  }

  @Override
  public void onCallOutgoing(RongCallSession callSession, SurfaceView localVideo) {
    super.onCallOutgoing(callSession, localVideo);
    sendRingingRequest(callSession);
  }

  /**
   * Builds a RingingRequest from the session and posts it through CallRepository; a null session
   * sends nothing. fromId is always the caller. toId is the other party: getTargetId() when the
   * current user is the caller, otherwise the current user. Example: A calls B, so A's device
   * sends from=A, to=B, and B's device sends from=A, to=B as well.
   */
  private void sendRingingRequest(RongCallSession callSession) {
    if (null == callSession) {
      return;
    }

    String targetId = getTargetId();
    RingingRequest ringingRequest = new RingingRequest();
    ringingRequest.setCallId(callSession.getCallId());
    // Any media type other than AUDIO maps to VIDEO_CALL.
    ringingRequest.setCallType(
        mediaType == CallMediaType.AUDIO ? CallType.VOICE_CALL : CallType.VIDEO_CALL);
    ringingRequest.setFromId(callSession.getCallerUserId());
    if (TextUtils.equals(callSession.getCallerUserId(), UserManager.getInstance().getUser().getId())) {
      ringingRequest.setToId(targetId);
    } else {
      ringingRequest.setToId(UserManager.getInstance().getUser().getId());
    }
    ringingRequest.setCallSource(CallManager.getInstance().getCallSource());

    CallRepository.getInstance()
        .ringing(
            ringingRequest,
            new ApiSubscriber<CallInfoResponse>() {

              @Override
              public void onSubscribe(Disposable d) {}

              @Override
              public void onNext(CallInfoResponse callInfoResponse) {
                handleCallInfo(callInfoResponse);
              }

              @Override
              public void onError(ApiException ex) {
                Logger.e("ringing-error,error msg:" + ex.getErrorMessage());
                // On error only a toast is shown; the call continues without stored call info, and
                // updateCallInfo is not run on this path.
                DialogHelper.getToast().showToast(SSingleCallActivity.this, ex.getErrorMessage());
              }

              // Stores the response in CallManager, where onRestoreFloatBox and both button
              // layouts read it later. It then updates the anchor flags, draws the blurred
              // incoming background, fills in the peer's details and may auto-answer.
              private void handleCallInfo(CallInfoResponse callInfo) {
                Logger.i("ringing-onNext");
                CallManager.getInstance().setCallInfo(callInfo);
                if (UserManager.getInstance().getUser().isAnchor()) {
                  // For anchors both static CallFloatBoxView flags take the target's isLn() value;
                  // changeToConnectedState later reads them to show the rc_voip_ln_ll row and to
                  // build the small preview.
                  CallFloatBoxView.ln =
                      UserManager.getInstance().getUser().isAnchor()
                          && callInfo.getTarget().isLn();
                  CallFloatBoxView.violation = CallFloatBoxView.ln;
                  // The tip dialog appears only on video calls and only when the response carries
                  // a non-empty popup tip.
                  if (mediaType.equals(CallMediaType.VIDEO)
                      && !TextUtils.isEmpty(callInfo.getPopupTip())) {
                    DialogHelper.getCommonDialog()
                        .showMessage(SSingleCallActivity.this,
                            getString(R.string.hint), callInfo.getPopupTip());
                  }
                }

                ImageView mIcomingBackImg =
                    mUserInfoContainer.findViewById(R.id.iv_icoming_backgroud);
                if (null != mIcomingBackImg) {
                  mIcomingBackImg.setVisibility(View.VISIBLE);
                  String url;
                  // Background source: a video call with a non-empty getVideoCoverMax uses that
                  // cover; an audio call or an empty cover falls back to the avatar.
                  if (!TextUtils.isEmpty(callInfo.getTarget().getVideoCoverMax())
                    && mediaType != CallMediaType.AUDIO) {
                    url = callInfo.getTarget().getVideoCoverMax();
                  } else {
                    url = callInfo.getTarget().getAvatar();
                  }
                  GlideUtils.showBlurTransformation(
                      SSingleCallActivity.this, mIcomingBackImg, Uri.parse(url));
                }
                updateCallInfo(callInfo);
                // A pending one-key match call applies only when its sender equals this call's
                // target. In that case it is cleared after the check whether or not it
                // auto-answers, so it is used once; a match from another sender stays pending.
                OneKeyMatchCallMessage callMessage = RongCloudManager.getInstance().getPendingMatchCall();
                if (callMessage != null && TextUtils.equals(targetId, callMessage.getFrom())) {
                  if (callMessage.isAutoAnswer()) {
                    // Auto-answer goes through onReceiveBtnClick, so the session, accepted and
                    // beauty checks and the backend accept apply exactly as for a manual tap.
                    onReceiveBtnClick(findViewById(R.id.rc_voip_call_answer_btn));
                  }
                  RongCloudManager.getInstance().setPendingMatchCall(null);
                }
              }
            });
  }

  /**
   * Stops the ring and unregisters the headset receiver before the session check, so both happen
   * even when there is no session or the screen is already finishing. Otherwise it hangs up the
   * current call by id, turns off and hides the floating box, and finishes.
   */
  private void hangUpAndFinish() {
    stopRing();
    unRegisterHeadsetplugReceiver();
    RongCallSession session = RongCallClient.getInstance().getCallSession();
    if (session == null || isFinishing) {
      finish();
      FinLog.e("VoIPSingleActivity", "_挂断单人视频出错 callSession=" + (callSession == null) + ",isFinishing=" + isFinishing);
      return;
    }
    RongCallClient.getInstance().hangUpCall(session.getCallId());
    setShouldShowFloat(false);
    CallFloatBoxView.hideFloatBox();
    finish();
  }

  @Override
  public void onHangupBtnClick(View v) {
    long currentTime = System.currentTimeMillis();
    // Example: an anchor taps 4000 ms after createTime; 4000 < 10000, so a toast appears and the
    // call stays up. At 12000 ms the confirm dialog opens. Non-anchors always reach the dialog.
    if (UserManager.getInstance().getUser().isAnchor() && (currentTime - createTime) < 10000) {
      DialogHelper.getToast().showToast(this, R.string.hint_hangup_error_time_less);
      return;
    }
    // 挂断
    DialogHelper
        .getDialogs()
        .showCommBtnLeftAndRightDialog(
            this,
            "提示",
            "您确定要挂断通话吗？",
            null,
            "取消",
            "确定",
            new CommBtnLeftAndRightDialog.Listener() {
              @Override
              public void onRightClick() {
                hangUpAndFinish();
                // After hanging up, if there is no client or CallManager no longer treats the
                // current session as valid, the user is routed to the private conversation with
                // the target; getTargetId returns the cached id here.
                if (RongCallClient.getInstance() == null
                    || !CallManager.getInstance()
                        .isSessionValid(RongCallClient.getInstance().getCallSession())) {
                  String targetId = SSingleCallActivity.this.getTargetId();
                  UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(targetId);
                  RongCloudManager.getInstance().routeToConversation(
                      SSingleCallActivity.this, Conversation.ConversationType.PRIVATE, targetId,
                      ChatSource.OTHER);
                }
              }

              @Override
              public void onLeftClick() {}
            });
  }

  @Override
  public void onReceiveBtnClick(View v) {
    // The session is checked before anything else; a missing session or a finishing screen leads
    // to a toast, logs and finish instead of an accept.
    if (RongCallClient.getInstance().getCallSession() == null || isFinishing) {
      DialogHelper.getToast().showToast(this, R.string.hint_callsession_null);
      Logger.e("_接听单人视频出错 callSession=" + (callSession == null) + ",isFinishing=" + isFinishing);
      FinLog.e("VoIPSingleActivity", "_接听单人视频出错 callSession=" + (callSession == null)
          + ",isFinishing=" + isFinishing);
      finish();
      return;
    }

    // Guards against a second accept after a successful one, including an auto-answer followed by
    // a manual tap.
    if (accepted) {
      DialogHelper.getToast().showToast(this, R.string.hint_callsession_has_accepted);
      return;
    }

    // 判断是否需要美颜
    if (UserManager.getInstance().getUser().isAnchor()
        && mediaType == CallMediaType.VIDEO
        && !BeautyManager.getInstance().getRenderer().isReady()) {
      // The listener is the continue button's only; cancel just closes the dialog.
      DialogHelper.getCommonDialog().showConfirmDialog(
          this,
          "提示",
          "当前美颜尚未准备好,是否不使用美颜进行通话?",
          "取消",
          "继续",
          clicked -> onBeautyDialogConfirm(v, clicked));
      // Returning here leaves the call ringing until continue is tapped; after a cancel the user
      // can tap answer again.
      return;
    }
    // Non-anchors, audio calls, or anchors with a ready renderer accept straight away.
    acceptCall(v);
  }

  /**
   * Ignores which dialog view was clicked and accepts with the original answer button, so
   * acceptCall can lock and unlock that button.
   */
  private void onBeautyDialogConfirm(View v, View clicked) {
    acceptCall(v);
  }

  /**
   * Posts an AcceptRequest built like the ringing request: same from/to rule, call type mapping
   * and call source. The answer button is made unclickable when the request is subscribed and
   * clickable again on reply or error, which blocks double taps while the request is in flight.
   * The session must still exist, since its id is read without a null check.
   */
  private void acceptCall(View v) {
    // 接听
    String targetId = getTargetId();
    AcceptRequest acceptRequest = new AcceptRequest();
    acceptRequest.setCallId(RongCallClient.getInstance().getCallSession().getCallId());
    acceptRequest.setCallSource(CallManager.getInstance().getCallSource());
    acceptRequest.setCallType(
        mediaType == CallMediaType.AUDIO ? CallType.VOICE_CALL : CallType.VIDEO_CALL);
    acceptRequest.setFromId(RongCallClient.getInstance().getCallSession().getCallerUserId());
    if (TextUtils.equals(RongCallClient.getInstance().getCallSession().getCallerUserId(),
        UserManager.getInstance().getUser().getId())) {
      acceptRequest.setToId(targetId);
    } else {
      acceptRequest.setToId(UserManager.getInstance().getUser().getId());
    }
    CallRepository.getInstance()
        .accept(
            acceptRequest,
            new ApiSubscriber<Boolean>() {

              @Override
              public void onSubscribe(Disposable d) {
                Logger.i("onReceiveBtnClick-accept-start");
                if (null != v) {
                  v.setClickable(false);
                }
              }

              @Override
              public void onNext(Boolean aBoolean) {
                handleAccept(aBoolean);
              }

              @Override
              public void onError(ApiException ex) {
                Logger.e("onReceiveBtnClick-accept-error,error msg:" + ex.getErrorMessage());
                if (null != v) {
                  v.setClickable(true);
                }
                DialogHelper.getToast()
                    .showToast(DialogHelper.getAppContext(), ex.getErrorMessage());
              }

              private void handleAccept(Boolean result) {
                Logger.i("onReceiveBtnClick-accept-onnext");
                if (null != v) {
                  v.setClickable(true);
                }
                // A FALSE or null reply leaves the call ringing and accepted false, so answering
                // can be retried.
                if (!Boolean.TRUE.equals(result)) {
                  return;
                }
                // Calls SingleCallActivity's own answer handler rather than this override, so the
                // checks above are not run again.
                SSingleCallActivity.super.onReceiveBtnClick(v);
                accepted = true;
              }
            });
  }

  @Override
  public void onRestoreFloatBox(Bundle bundle) {
    super.onRestoreFloatBox(bundle);
    Logger.i("onRestoreFloatBox");
    updateCallInfo(CallManager.getInstance().getCallInfo());
  }

  /**
   * Resolves the peer id once and caches it in the inherited targetId field, so later calls return
   * the cache. Incoming calls use the session's inviter, outgoing calls the "targetId" intent
   * extra, and any other action uses the session's target id. The action is still parsed on each
   * call, so a bad extra throws even when the id is cached.
   */
  private String getTargetId() {
    Intent intent = getIntent();
    RongCallAction action =
        RongCallAction.valueOf(getIntent().getStringExtra("callAction"));
    if (targetId == null) {
      if (RongCallAction.ACTION_INCOMING_CALL.equals(action)) {
        targetId = callSession.getInviterUserId();
      } else if (RongCallAction.ACTION_OUTGOING_CALL.equals(action)) {
        targetId = intent.getStringExtra("targetId");
      } else {
        targetId = callSession.getTargetId();
      }
    }
    return targetId;
  }

  /**
   * Fills in the portrait and name in the user-info container, the price label, the gift button,
   * and the avatar, nickname and age row. It does nothing for null info or a destroyed activity.
   */
  private void updateCallInfo(CallInfoResponse callInfoResponse) {

    if (callInfoResponse == null || isDestroyed) {
      return;
    }

    ImageView imageView = mUserInfoContainer.findViewById(R.id.rc_voip_user_portrait);
    if (imageView != null && callInfoResponse.getTarget().getAvatar() != null) {
      GlideUtils.showRemotePortrait(
          SSingleCallActivity.this, imageView, Uri.parse(callInfoResponse.getTarget().getAvatar()));
    }

    TextView textView = mUserInfoContainer.findViewById(R.id.rc_voip_user_name);
    if (textView != null) {
      textView.setText(callInfoResponse.getTarget().getNickname());
    }
    // The price label is shown only for NORMAL-role users who are not hiding prices and only with
    // a non-empty price description; this method only ever makes it visible.
    if (UserManager.getInstance().getUser().getRole() == Role.NORMAL) {
      TextView voicePrice = mButtonContainer.findViewById(R.id.rc_voip_voiceprice);
      if (callInfoResponse != null && voicePrice != null
          && !UserManager.getInstance().getUser().isHideAllPrice()
          && !TextUtils.isEmpty(callInfoResponse.getPriceDesc())) {
        voicePrice.setVisibility(View.VISIBLE);
        voicePrice.setText(callInfoResponse.getPriceDesc());
      }
    }

    ImageView giftBtn = findViewById(R.id.rc_voip_gift);
    if (giftBtn != null) {
      // The gift button is hidden when the switch config hides gifts and visible otherwise.
      giftBtn.setVisibility(
          callInfoResponse == null
              ? View.GONE
              : callInfoResponse != null && callInfoResponse.getSwitchConfig().isHideGift()
                  ? View.GONE
                  : View.VISIBLE);
    }
    // The avatar, nickname and age views are looked up on the activity without null checks, so the
    // layout in use must contain all three.
    ImageLoader.load(
        callInfoResponse.getTarget().getAvatar(),
        ScreenUtils.dp2px(this, 6.0F),
        (ImageView) findViewById(R.id.rc_voip_user_avatar));
    ((TextView) findViewById(R.id.rc_voip_user_nickname))
        .setText(callInfoResponse.getTarget().getNickname());

    ((TextView) findViewById(R.id.rc_voip_user_age))
          .setText(callInfoResponse.getTarget().getAge() + "岁");
  }

  private void openGiftDialog(String toUid) {
    // Opens the send-gift dialog for the given uid with the SEND_GIFT_ONLY entry and onGiftSent as
    // the callback.
    DialogHelper.getDialogs().showSendGiftDialog(getSupportFragmentManager(), toUid, null, null, AddEntry.SEND_GIFT_ONLY, SSingleCallActivity::onGiftSent);
  }

  private static void onGiftSent(String s, GiftVO vo) {
  }

  // 1 is the initial camera; switching toggles between 1 and 0
  private int cameraFacing = 1;

  @Override
  public void onSwitchCameraClick(View v) {
    // Switches to the opposite facing value (1 to 0, 0 to 1) and passes whether that value is 1 as
    // the second argument.
    int fat = cameraFacing == 1 ? 0 : 1;
    RongCallClient.getInstance()
            .switchCamera(
                fat,
                fat == 1,
                new CameraSwitchCallBack() {
                  @Override
                  public void onCameraSwitchDone(boolean front) {
                    Log.i("VoIPSingleActivity", "onCameraSwitchDone: " + front);
                    // cameraFacing changes only on success, so after a failed switch the next tap
                    // tries the same target again; the renderer is told the new facing after each
                    // successful switch.
                    cameraFacing = fat;
                    BeautyManager.getInstance().getRenderer().onCameraChange(fat, 0);
                  }

                  @Override
                  public void onCameraSwitchError(String message) {
                    Log.w("VoIPSingleActivity", "onCameraSwitchError: " + message);
                  }
                });
  }

  @Override
  public void onCallConnected(RongCallSession callSession, SurfaceView localVideo) {
    super.onCallConnected(callSession, localVideo);
    // The gift hint runs 5000 ms after connection on the main handler, and showGiftHint checks
    // isDestroyed because the screen may be gone by then.
    MainHandler.getInstance().postDelayed(()->showGiftHint(), 5000);
  }

  /**
   * Shows the send-gift popup above the gift button only when the call is audio, the button is
   * visible and the user is male. The popup is built once; tapping its text view calls
   * performClick on the gift button. A DelayTimer started with 5 dismisses it afterwards.
   */
  private void showGiftHint() {
    if (isDestroyed) {
      return;
    }
    ImageView giftBtn = findViewById(R.id.rc_voip_gift);
    if (mediaType == CallMediaType.AUDIO
        && giftBtn != null
        && giftBtn.getVisibility() == View.VISIBLE
        && UserManager.getInstance().getUser().getGender() == Gender.MALE) {
      if (giftPopup == null) {
        giftPopup =
            QuickPopupBuilder.with(this)
                .contentView(R.layout.popup_send_gift)
                .config(
                    new QuickPopupConfig()
                        .gravity(Gravity.TOP)
                        .alignBackgroundGravity(Gravity.BOTTOM)
                        .offsetY(-10)
                        .offsetX(0)
                        .withClick(R.id.popup_send_gift_tv, v->performGiftClick(giftBtn, v))
                    )
                .build();
      }
      giftPopup.showPopupWindow(giftBtn);
      new DelayTimer().start(5, this::dismissGiftPopup);
    }
  }

  private static void performGiftClick(ImageView giftBtn, View v) {
    giftBtn.performClick();
  }

  private void dismissGiftPopup(long c) {
    if (null != giftPopup) {
      giftPopup.dismiss();
    }
  }

  /**
   * Base-class hook that receives a counter value. Only when that value equals 180 on an audio
   * call is the existing popup given new text, shown again and dismissed by a DelayTimer started
   * with 5. If showGiftHint never built the popup, nothing happens.
   */
  @Override
  protected void checkSendGiftHint(long c) {
    if (mediaType == CallMediaType.AUDIO && null != giftPopup) {
      if (c == 180) {
        ImageView giftBtn = findViewById(R.id.rc_voip_gift);
        TextView textView = giftPopup.getContentView().findViewById(R.id.popup_send_gift_tv);
        textView.setText("聊了那么久，送一个礼物送给TA吧");
        giftPopup.showPopupWindow(giftBtn);
        new DelayTimer().start(5, this::dismissGiftHintPopup);
      }
    }
  }

  private void dismissGiftHintPopup(long s) {
    if (null != giftPopup) {
      giftPopup.dismiss();
    }
  }

  @Override
  public void onCallDisconnected(RongCallSession callSession, RongCallCommon.CallDisconnectedReason reason) {
    CallFloatBoxView.ln = false;
    CallFloatBoxView.violation = false;
    RongCallClient.getInstance().unregisterVideoFrameObserver();
    if (RongCallKit.getCustomerHandlerListener() != null) {
      RongCallKit.getCustomerHandlerListener().onCallDisconnected(callSession, reason);
    }
    CallKitUtils.callConnected = false;
    CallKitUtils.shouldShowFloat = false;

    // Reasons that match no branch leave result null, so no toast is shown.
    String result = null;
    if (reason.equals(RongCallCommon.CallDisconnectedReason.HANGUP)) {
      result = getString(R.string.rc_voip_call_terminalted);
    } else if (reason.equals(RongCallCommon.CallDisconnectedReason.REMOTE_HANGUP)) {
      result = getString(R.string.rc_voip_call_terminalted);
    } else if (reason.equals(RongCallCommon.CallDisconnectedReason.CANCEL)) {
      result = getString(R.string.rc_voip_mo_cancel);
    } else if (reason.equals(RongCallCommon.CallDisconnectedReason.REJECT)) {
      result = getString(R.string.rc_voip_mo_reject);
    } else if (reason.equals(RongCallCommon.CallDisconnectedReason.NO_RESPONSE)) {
      result = getString(R.string.rc_voip_mo_no_response);
    } else if (reason.equals(RongCallCommon.CallDisconnectedReason.BUSY_LINE)) {
      result = getString(R.string.rc_voip_mo_no_response);
    } else if (reason.equals(RongCallCommon.CallDisconnectedReason.REMOTE_CANCEL)) {
      result = getString(R.string.rc_voip_mt_cancel);
    } else if (reason.equals(RongCallCommon.CallDisconnectedReason.REMOTE_REJECT)) {
      result = getString(R.string.rc_voip_mt_reject);
    } else if (reason.equals(RongCallCommon.CallDisconnectedReason.REMOTE_NO_RESPONSE)) {
      result = getString(R.string.rc_voip_mt_no_response);
    } else if (reason.equals(RongCallCommon.CallDisconnectedReason.REMOTE_BUSY_LINE)) {
      // For REMOTE_BUSY_LINE, roles other than NORMAL see the busy text, while NORMAL users see
      // the same no-response text as BUSY_LINE.
      result =
          getString(
              UserManager.getInstance().getUser().getRole() != Role.NORMAL
                  ? R.string.rc_voip_mt_busy
                  : R.string.rc_voip_mo_no_response);
    } else if (reason.equals(RongCallCommon.CallDisconnectedReason.OTHER_DEVICE_HAD_ACCEPTED)) {
      result = getString(R.string.rc_voip_call_other);
    } else if (reason.equals(RongCallCommon.CallDisconnectedReason.NETWORK_ERROR)) {
      result = getString(R.string.rc_voip_call_terminalted);
    } else if (reason.equals(RongCallCommon.CallDisconnectedReason.INIT_VIDEO_ERROR)) {
      result = getString(R.string.rc_voip_call_terminalted);
    }
    handleCallDisconnected(callSession, result, reason);
  }

  /**
   * Leaves VoIP audio mode, stops the ring, clears a notification, drops the call listener and
   * stops Bluetooth SCO. It then writes a call record where the reason calls for one and posts the
   * finish.
   */
  private void handleCallDisconnected(RongCallSession callSession, String result, CallDisconnectedReason reason) {
    if (result != null) showShortToast(result);

    AudioPlayManager.getInstance().setInVoipMode(false);
    stopRing();
    NotificationUtil.getInstance().clearNotification(this, 4000);
    RongCallProxy.getInstance().setCallListener(null);
    BluetoothUtil.stopBlueToothSco(this);

    String extra = "";
    // Set before the record is written, so onReceiveBtnClick and hangUpAndFinish treat the screen
    // as finishing from here on.
    isFinishing = true;
    if (null == callSession) {
      RLog.e("VoIPSingleActivity", "onCallDisconnected. callSession is null!");
      postRunnableDelay(this::finishDelayed);
      return;
    }
    String callerId = callSession.getInviterUserId();
    // OTHER_DEVICE_HAD_ACCEPTED stores the other-device text, HANGUP and REMOTE_HANGUP store the
    // talk time, and any other reason leaves extra empty.
    switch (reason) {
      case OTHER_DEVICE_HAD_ACCEPTED:
        extra = getString(R.string.rc_voip_call_other);
        break;

      case REMOTE_HANGUP:
      case HANGUP:
        // Talk time example: 3725 s since the active time gives 3725 >= 3600, so "1:02:05"; 125 s
        // gives "02:05"; an active time of 0 gives duration 0, so "00:00".
        long time = callSession.getActiveTime();
        long duration = 0;
        if (time != 0) {
          duration = (System.currentTimeMillis() - time) / 1000;
        }
        if (duration >= 3600) {
          extra =
              String.format(
                  "%d:%02d:%02d", duration / 3600, (duration % 3600) / 60, duration % 60);
        } else {
          extra = String.format("%02d:%02d", (duration % 3600) / 60, duration % 60);
        }
        break;

      default:
        break;
    }
    cancelTime(); // 结束计时
    // Remote busy or no response sends a lost-call message through CallRepository instead of a
    // terminate record. Other reasons insert a record when the inviter id is non-empty, except
    // NO_RESPONSE, which writes nothing.
    if (((reason == RongCallCommon.CallDisconnectedReason.REMOTE_BUSY_LINE) // 对方正忙
        || (reason == RongCallCommon.CallDisconnectedReason.REMOTE_NO_RESPONSE)) // 对方无响应
        && (null != callSession)) { // 会话不为空
      CallRepository.getInstance()
          .sendCallLostMessage(callSession.getTargetId(), callSession.getMediaType());
    } else if (!TextUtils.isEmpty(callerId)
        && (reason != RongCallCommon.CallDisconnectedReason.NO_RESPONSE)) {
      CallSTerminateMessage callSTerminateMessage = new CallSTerminateMessage();
      callSTerminateMessage.setReason(reason);
      callSTerminateMessage.setMediaType(callSession.getMediaType());
      callSTerminateMessage.setExtra(extra);
      // Direction follows the inviter. If the current user invited, an outgoing SENT record goes
      // into the target's conversation marked "MO"; otherwise an incoming record from the inviter,
      // marked "MT", is inserted already read.
      if (callerId.equals(callSession.getSelfUserId())) {
        callSTerminateMessage.setDirection("MO");
        RongIM.getInstance()
            .insertOutgoingMessage(
                Conversation.ConversationType.PRIVATE,
                callSession.getTargetId(),
                Message.SentStatus.SENT,
                callSTerminateMessage,
                null);
      } else {
        callSTerminateMessage.setDirection("MT");
        Message.ReceivedStatus receivedStatus = new Message.ReceivedStatus(0);
        receivedStatus.setRead();
        RongIM.getInstance()
            .insertIncomingMessage(
                Conversation.ConversationType.PRIVATE,
                callSession.getTargetId(),
                callerId,
                receivedStatus,
                callSTerminateMessage,
                null);
      }
    }
    // Finishing goes through postRunnableDelay, as on the null-session path, rather than calling
    // finish directly.
    postRunnableDelay(this::finishAfterDisconnect);
  }

  private void finishDelayed() {
    finish();
  }

  private void finishAfterDisconnect() {
    finish();
  }

  @Override
  protected void changeToConnectedState(
      String targetId, CallMediaType mMediaType, int remoteUserCount, SurfaceView remoteVideo) {
    FinLog.d("VoIPSingleActivity", "changeToConnectedState: mediaType:" + mMediaType
            + ", userId:" + targetId
            + ", remoteVideo:" + remoteVideo);
    findViewById(R.id.rc_voip_user).setVisibility(View.VISIBLE);
    boolean provider = UserManager.getInstance().getUser().isAnchor();
    mConnectionStateTextView.setVisibility(View.GONE);
    if (mMediaType.equals(CallMediaType.VIDEO)) {

      findViewById(R.id.rc_voip_call_information).setBackgroundColor(getResources().getColor(android.R.color.transparent));

      mLPreviewContainer.setVisibility(View.VISIBLE);
      mLPreviewContainer.removeAllViews();
      remoteVideo.setTag(targetId);
      FinLog.v(
          "VoIPSingleActivity",
          String.format(
              "onRemoteUserJoined mLPreviewContainer.addView(%s)",
              provider ? "mLocalVideo" : "remoteVideo")
      );
      CallBlurFrameLayout frameLayout =
          new CallBlurFrameLayout(this, !provider ? remoteVideo : mLocalVideo, false);
      mLPreviewContainer.addView(frameLayout, mLargeLayoutParams);
      mLPreviewContainer.setOnClickListener(
          new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              // Tapping the large view toggles the info overlay; when it is shown,
              // EVENT_FULL_SCREEN goes to the inherited handler after 5000 ms.
              if (isInformationShow) {
                hideVideoCallInformation();
              } else {
                showVideoCallInformation();
                handler.sendEmptyMessageDelayed(EVENT_FULL_SCREEN, 5 * 1000);
              }
            }
          });

      mSPreviewContainer.setVisibility(View.VISIBLE);
      mSPreviewContainer.removeAllViews();
      FinLog.v(
          "VoIPSingleActivity",
          "onRemoteUserJoined mLocalVideo != null=" + (mLocalVideo != null));
      SurfaceView view = provider ? remoteVideo : mLocalVideo;
      if (view != null) {
        // The small preview surface is raised in z-order so it draws over the large surface.
        view.setZOrderMediaOverlay(true);
        view.setZOrderOnTop(true);
        CallBlurFrameLayout smallView =
            new CallBlurFrameLayout(
                this,
                provider ? remoteVideo : mLocalVideo,
                CallFloatBoxView.violation);

        mSPreviewContainer.addView(smallView);

        LinearLayout lnLayout = findViewById(R.id.rc_voip_ln_ll);

        if (lnLayout != null) {
          // The row shows only when CallFloatBoxView.ln is set; the close button's selected state
          // is kept as the inverse of violation.
          lnLayout.setVisibility(CallFloatBoxView.ln ? View.VISIBLE : View.GONE);
          TextView hint = lnLayout.findViewById(R.id.rc_voip_ln_hint);
          ImageView close = lnLayout.findViewById(R.id.rc_voip_ln_close);

          if (CallFloatBoxView.violation) {
            close.setSelected(false);
            hint.setVisibility(View.VISIBLE);
          } else {
            close.setSelected(true);
            hint.setVisibility(View.INVISIBLE);
          }
          close.setOnClickListener(
              new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                  // A selected button means violation was false, so it turns true and the hint
                  // shows; otherwise it turns false and the hint hides. The selection then flips
                  // and the small view gets the new flag, keeping selected equal to not violation.
                  if (v.isSelected()) {
                    CallFloatBoxView.violation = true;
                    hint.setVisibility(View.VISIBLE);
                  } else {
                    CallFloatBoxView.violation = false;
                    hint.setVisibility(View.INVISIBLE);
                  }
                  close.setSelected(!v.isSelected());
                  smallView.updateViolation(CallFloatBoxView.violation);
                }
              });
        }
      }

      mSPreviewContainer.setOnClickListener(
          new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              // Swaps the two previews: the first child of each container is taken, both are
              // cleared, and the small view moves into the large container with lowered z-order
              // while the large view moves into the small one with raised z-order. Any exception,
              // such as an empty container or a child of another type, is caught and printed.
              try {
                CallBlurFrameLayout smallView =
                    (CallBlurFrameLayout) mSPreviewContainer.getChildAt(0);
                CallBlurFrameLayout largeView =
                    (CallBlurFrameLayout) mLPreviewContainer.getChildAt(0);

                mLPreviewContainer.removeAllViews();
                mSPreviewContainer.removeAllViews();

                smallView.getSurfaceView().setZOrderOnTop(false);
                smallView.getSurfaceView().setZOrderMediaOverlay(false);
                mLPreviewContainer.addView(smallView, mLargeLayoutParams);

                largeView.getSurfaceView().setZOrderOnTop(true);
                largeView.getSurfaceView().setZOrderMediaOverlay(true);
                mSPreviewContainer.addView(largeView);

                // The name label shows the RongCloud user name for the view now in the small
                // preview, when that view has a non-empty tag.
                if (smallView.getTag() != null && !TextUtils.isEmpty(smallView.getTag().toString())) {
                  UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(smallView.getTag().toString());
                  ((TextView) (mUserInfoContainer.findViewById(R.id.rc_voip_user_name)))
                      .setText(CallKitUtils.nickNameRestrict(userInfo.getName()));
                }
              } catch (Exception e) {
                e.printStackTrace();
              }
            }
          });

      // Both containers start hidden on video, so the picture fills the screen until a tap on the
      // large view calls showVideoCallInformation.
      mButtonContainer.setVisibility(View.GONE);
      mUserInfoContainer.setVisibility(View.GONE);
    }
  }

  @Override
  public void showVideoCallInformation() {
    // Inflates a fresh connected-call button layout on every call and replaces the container's
    // contents. Mute reflects `muted`, hands-free is hidden, and camera and minimize are shown.
    // Without stored call info the gift button keeps the layout's default visibility.
    isInformationShow = true;
    mUserInfoContainer.setVisibility(View.GONE);
    mButtonContainer.setVisibility(View.VISIBLE);

    RelativeLayout buttonLayout =
        (RelativeLayout) inflater.inflate(R.layout.rc_voip_call_bottom_connected_button_layout, null);
    buttonLayout.findViewById(R.id.rc_voip_call_mute_btn).setSelected(muted);
    buttonLayout.findViewById(R.id.rc_voip_handfree_btn).setVisibility(View.GONE);
    buttonLayout.findViewById(R.id.rc_voip_camera_btn).setVisibility(View.VISIBLE);
    buttonLayout.findViewById(R.id.rc_voip_call_minimize).setVisibility(View.VISIBLE);
    if (CallManager.getInstance().getCallInfo() != null) {
      buttonLayout.findViewById(R.id.rc_voip_gift).setVisibility(
              !CallManager.getInstance().getCallInfo().getSwitchConfig().isHideGift() ? View.VISIBLE : View.GONE);
    }
    mButtonContainer.removeAllViews();
    mButtonContainer.addView(buttonLayout);
  }

  /**
   * Opens the gift dialog for the inherited targetId field, which getTargetId fills the first time
   * it runs.
   */
  public void onGiftBtnClick(View v) {
    // 送出礼物
    openGiftDialog(targetId);
  }

  @Override
  protected void onCallConnectedAudioBtnLayoutChange() {
    RelativeLayout buttonLayout =
        (RelativeLayout) inflater.inflate(R.layout.rc_voip_call_bottom_connected_button_layout, null);
    ((ImageView) buttonLayout.findViewById(R.id.rc_voip_call_mute_btn)).setEnabled(true);
    buttonLayout.findViewById(R.id.rc_voip_call_minimize).setVisibility(View.VISIBLE);
    buttonLayout.findViewById(R.id.rc_voip_handfree_btn).setVisibility(View.VISIBLE);
    buttonLayout.findViewById(R.id.rc_voip_camera_btn).setVisibility(View.GONE);
    if (CallManager.getInstance().getCallInfo() != null) {
      buttonLayout.findViewById(R.id.rc_voip_gift)
              .setVisibility(
                  CallManager.getInstance().getCallInfo().getSwitchConfig().isHideGift()
                      ? View.GONE : View.VISIBLE);
    }
    mButtonContainer.removeAllViews();
    mButtonContainer.addView(buttonLayout);
  }
}
