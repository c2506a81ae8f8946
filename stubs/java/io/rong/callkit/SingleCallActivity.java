// Stands in for the app-modified CallKit's SingleCallActivity: the one-to-one call screen (ringing, connected, ended), no audio or video.
package io.rong.callkit;

import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import io.rong.callkit.util.CallKitUtils;
import io.rong.callkit.util.GlideUtils;
import io.rong.calllib.IRongCallListener;
import io.rong.calllib.RongCallClient;
import io.rong.calllib.RongCallCommon;
import io.rong.calllib.RongCallCommon.CallMediaType;
import io.rong.calllib.RongCallSession;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imlib.model.UserInfo;

import java.util.Locale;

public class SingleCallActivity extends FragmentActivity implements IRongCallListener {

    /** handler message: hide the video call's buttons again. */
    protected static final int EVENT_FULL_SCREEN = 1;
    private static final long FINISH_DELAY_MILLIS = 1000;

    protected RongCallSession callSession;
    protected CallMediaType mediaType;
    protected String targetId;
    /** The call is ending; the screen closes shortly. */
    protected boolean isFinishing;
    protected boolean isDestroyed;
    protected boolean isInformationShow;
    protected boolean muted;
    protected LayoutInflater inflater;
    protected Handler handler;
    protected FrameLayout mLPreviewContainer;
    protected FrameLayout mSPreviewContainer;
    protected FrameLayout mButtonContainer;
    protected FrameLayout mUserInfoContainer;
    protected FrameLayout.LayoutParams mLargeLayoutParams;
    protected SurfaceView mLocalVideo;
    protected TextView mConnectionStateTextView;
    private long connectedSeconds;

    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            connectedSeconds++;
            mConnectionStateTextView.setText(String.format(Locale.US, "%02d:%02d", connectedSeconds / 60, connectedSeconds % 60));
            checkSendGiftHint(connectedSeconds);
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rc_voip_activity_single_call);
        inflater = LayoutInflater.from(this);
        handler = new Handler(Looper.getMainLooper(), msg -> {
            if (msg.what == EVENT_FULL_SCREEN) hideVideoCallInformation();
            return true;
        });
        mLPreviewContainer = findViewById(R.id.rc_voip_call_large_preview);
        mSPreviewContainer = findViewById(R.id.rc_voip_call_small_preview);
        mButtonContainer = findViewById(R.id.rc_voip_btn);
        mUserInfoContainer = findViewById(R.id.rc_voip_user_info_container);
        mConnectionStateTextView = findViewById(R.id.rc_voip_call_remind_info);
        mLargeLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        RongCallAction action = RongCallAction.valueOf(getIntent().getStringExtra("callAction"));
        callSession = RongCallClient.getInstance().getCallSession();
        if (action == RongCallAction.ACTION_OUTGOING_CALL) {
            targetId = getIntent().getStringExtra("targetId");
            mediaType = CallMediaType.valueOf(getIntent().getStringExtra("mediaType"));
        } else if (callSession != null) {
            targetId = callSession.getTargetId();
            mediaType = callSession.getMediaType();
        } else {
            finish();
            return;
        }
        // The screen makes its own empty SurfaceView for a video call; no camera feeds it.
        if (mediaType == CallMediaType.VIDEO) mLocalVideo = new SurfaceView(this);
        RongCallProxy.getInstance().setCallListener(this);
        audioVideoConfig();
        showTargetUser();
        if (action == RongCallAction.ACTION_OUTGOING_CALL) {
            setButtons(R.layout.rc_voip_call_bottom_connected_button_layout);
            if (RongCallClient.getInstance().startCall(targetId, mediaType) == null) finish();
        } else if (action == RongCallAction.ACTION_INCOMING_CALL) {
            setButtons(R.layout.rc_voip_call_bottom_incoming_button_layout);
            onIncomingCallRinging();
        } else {
            onRestoreFloatBox(savedInstanceState);
        }
    }

    @Override
    protected void onDestroy() {
        isDestroyed = true;
        if (handler != null) handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /** Sets up the call's audio and video before it starts; the app's screen adds its own setup. */
    public void audioVideoConfig() {
    }

    public void onIncomingCallRinging() {
        mConnectionStateTextView.setText(mediaType == CallMediaType.AUDIO
                ? R.string.rc_voip_audio_call_inviting : R.string.rc_voip_video_call_inviting);
    }

    @Override
    public void onCallOutgoing(RongCallSession session, SurfaceView localVideo) {
        callSession = session;
        mConnectionStateTextView.setText(R.string.rc_voip_call_waiting);
        if (mLocalVideo != null) {
            mLPreviewContainer.setVisibility(View.VISIBLE);
            mLPreviewContainer.addView(mLocalVideo, mLargeLayoutParams);
        }
    }

    @Override
    public void onCallConnected(RongCallSession session, SurfaceView localVideo) {
        callSession = session;
        stopRing();
        CallKitUtils.callConnected = true;
        showConnected();
    }

    /** A call that goes on after the screen was closed: the screen shows it again. */
    public void onRestoreFloatBox(Bundle bundle) {
        if (callSession.getActiveTime() != 0) {
            showConnected();
        } else if (callSession.getCallerUserId().equals(callSession.getSelfUserId())) {
            setButtons(R.layout.rc_voip_call_bottom_connected_button_layout);
            mConnectionStateTextView.setText(R.string.rc_voip_call_waiting);
        } else {
            setButtons(R.layout.rc_voip_call_bottom_incoming_button_layout);
            onIncomingCallRinging();
        }
    }

    @Override
    public void onCallDisconnected(RongCallSession session, RongCallCommon.CallDisconnectedReason reason) {
        // No reason text or toast is shown when the call ends; CallKit's screen tells the user why
        // the call ended before closing.
        isFinishing = true;
        cancelTime();
        stopRing();
        CallKitUtils.callConnected = false;
        postRunnableDelay(this::finish);
    }

    public void onHangupBtnClick(View v) {
        RongCallSession session = RongCallClient.getInstance().getCallSession();
        if (session == null || isFinishing) {
            finish();
            return;
        }
        RongCallClient.getInstance().hangUpCall(session.getCallId());
    }

    public void onReceiveBtnClick(View v) {
        RongCallSession session = RongCallClient.getInstance().getCallSession();
        if (session == null || isFinishing) {
            finish();
            return;
        }
        RongCallClient.getInstance().acceptCall(session.getCallId());
    }

    /** The app's screen switches the camera through RongCallClient.switchCamera. */
    public void onSwitchCameraClick(View v) {
    }

    /**
     * Only the button state and the flag change; CallKit's screen also turns the microphone off
     * through RongCallClient.
     */
    public void onMuteButtonClick(View v) {
        muted = !muted;
        v.setSelected(muted);
    }

    public void onHandFreeButtonClick(View v) {
        v.setSelected(!v.isSelected());
        ((AudioManager) getSystemService(AUDIO_SERVICE)).setSpeakerphoneOn(v.isSelected());
    }

    /** Closes the screen while the call goes on. */
    public void onMinimizeClick(View v) {
        setShouldShowFloat(true);
        finish();
    }

    /** Called each second of a connected call with the seconds so far. */
    protected void checkSendGiftHint(long seconds) {
    }

    protected void onCallConnectedAudioBtnLayoutChange() {
        setButtons(R.layout.rc_voip_call_bottom_connected_button_layout);
    }

    /** Shows the connected call: the other party's video in the large view for video calls. */
    protected void changeToConnectedState(String userId, CallMediaType mediaType, int remoteUserCount, SurfaceView remoteVideo) {
        if (mediaType == CallMediaType.VIDEO) {
            mLPreviewContainer.removeAllViews();
            mLPreviewContainer.addView(remoteVideo, mLargeLayoutParams);
            mLPreviewContainer.setVisibility(View.VISIBLE);
        }
    }

    public void showVideoCallInformation() {
        isInformationShow = true;
        mButtonContainer.setVisibility(View.VISIBLE);
    }

    public void hideVideoCallInformation() {
        isInformationShow = false;
        mButtonContainer.setVisibility(View.GONE);
    }

    public void cancelTime() {
        handler.removeCallbacks(ticker);
    }

    public void postRunnableDelay(Runnable runnable) {
        handler.postDelayed(runnable, FINISH_DELAY_MILLIS);
    }

    public void setShouldShowFloat(boolean shouldShowFloat) {
        CallKitUtils.shouldShowFloat = shouldShowFloat;
    }

    public void showShortToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    public void stopRing() {
        // no ringtone plays here
    }

    public void unRegisterHeadsetplugReceiver() {
        // no headset receiver is registered here: there is no audio route to change
    }

    private void showConnected() {
        if (mediaType == CallMediaType.AUDIO) onCallConnectedAudioBtnLayoutChange();
        connectedSeconds = (System.currentTimeMillis() - callSession.getActiveTime()) / 1000;
        handler.removeCallbacks(ticker);
        handler.postDelayed(ticker, 1000);
        // The remote video is a fresh empty SurfaceView, since no stream flows here; CallKit
        // passes the view of the remote user's stream.
        changeToConnectedState(targetId, mediaType, 1, new SurfaceView(this));
    }

    private void showTargetUser() {
        UserInfo user = RongUserInfoManager.getInstance().getUserInfo(targetId);
        TextView name = mUserInfoContainer.findViewById(R.id.rc_voip_user_name);
        name.setText(user == null ? targetId : CallKitUtils.nickNameRestrict(user.getName()));
        if (user != null && user.getPortraitUri() != null) {
            GlideUtils.showRemotePortrait(this, (ImageView) mUserInfoContainer.findViewById(R.id.rc_voip_user_portrait), user.getPortraitUri());
        }
    }

    private void setButtons(int layout) {
        mButtonContainer.removeAllViews();
        mButtonContainer.addView(inflater.inflate(layout, mButtonContainer, false));
    }
}
