/*
 * Turns bus events into ringing and on-screen prompts. onCreate registers a receiver for
 * screen-off, screen-on and user-present broadcasts and subscribes to calls, lock-screen events
 * and Q&A messages; onDestroy unsubscribes, stops the tone and unregisters the receiver. Depending
 * on the lock-screen check, API level, float-window setting and keyguard state, a call may open
 * RingerActivity directly or start a looping tone. In the second case it waits in pendingCall
 * until a lock-screen event stops the tone.
 */
package com.meldatra.tmyl.service;

import android.app.KeyguardManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.IBinder;

import com.comm.lib.bus.RxBus;
import com.comm.lib.util.DeviceUtils;
import com.orhanobut.logger.Logger;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.rxbus.LockScreenEvent;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.message.content.CallMessage;
import com.meldatra.tmyl.message.content.QaMessage;
import com.meldatra.tmyl.receiver.LockScreenReceiver;
import com.meldatra.tmyl.utils.AppStateManager;
import com.meldatra.tmyl.utils.CallUtils;
import com.meldatra.tmyl.view.activity.message.RingerActivity;
import com.meldatra.tmyl.view.activity.other.QaMsgFloatViewActivity;

public class MessageService extends Service {

    private MediaPlayer mMediaPlayer;

    /**
     * Holds a call parked while the keyguard is locked. It is set only in handleIncomingCall, and
     * cleared once the call is shown or when a call arrives that skips the lock check.
     */
    private CallMessage pendingCall;
    private LockScreenReceiver lockScreenReceiver;

    @Override
    public void onCreate() {
        super.onCreate();
        registerLockScreenReceiver();

        RxBus.subscribe(this, CallMessage.class , this::onCallMessage);
        RxBus.subscribe(this, LockScreenEvent.class , this::onLockScreenEvent);
        RxBus.subscribe(this, QaMessage.class , this::showQaMessage);
    }



    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


    private void onCallMessage(CallMessage call) throws Exception {
        Logger.d("receiver msg");
        if (!UserManager.getInstance().isLoggedIn()){
            return;
        }
        CallUtils.onCallReceived(this);

        // Without the lock-screen check, any parked call is discarded and the new one is shown
        // straight away.
        if (DeviceUtils.shouldCheckLockScreen()){
            handleIncomingCall(call);
        }else{
            pendingCall = null;
            showRingerActivity(call);
        }
    }

    private void onLockScreenEvent(LockScreenEvent event) throws Exception {
        if (!UserManager.getInstance().isLoggedIn()) return;

        if (pendingCall != null && DeviceUtils.shouldCheckLockScreen()){
            stop();
            // On API levels above M with the float window enabled, the tone stops but the parked
            // call is neither shown nor cleared here.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                if (AppStateManager.getInstance().isFloatWindowEnabled()) {
                    return;
                }
            }
            showRingerActivity(pendingCall);
            pendingCall = null;
        }
    }

    private void showQaMessage(QaMessage qaMessage) throws Exception {
        if (AppStateManager.getInstance().isBusy() || !UserManager.getInstance().isLoggedIn() || qaMessage == null){
            return ;
        }
        final Intent intent = new Intent(this, QaMsgFloatViewActivity.class);
        intent.putExtra("qaMessage", qaMessage);
        // A Service has no activity task of its own, so starting an activity from it needs
        // NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    private void handleIncomingCall(CallMessage msg) {

        KeyguardManager manager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
        boolean isLocked = manager.isKeyguardLocked();

        // Traced per case: above M with the float window on, a locked screen rings and parks the
        // call and an unlocked one does nothing here. At M or below, the float window parks locked
        // calls and shows unlocked ones. Without the float window, the activity always shows.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            if (AppStateManager.getInstance().isFloatWindowEnabled()) {
                // while locked, ring and keep the call until the screen is unlocked
                if (isLocked){
                    play();
                    pendingCall = msg;
                }
            }else{
                showRingerActivity(msg);
            }
        }else{
            if (AppStateManager.getInstance().isFloatWindowEnabled()) {
                if (isLocked){
                    play();
                    pendingCall = msg;
                }else{
                    showRingerActivity(msg);
                }
            }else{
                showRingerActivity(msg);
            }
        }
    }


    private void showRingerActivity(final CallMessage msg) {
        RingerActivity.start(this,msg.getId(), msg.getAvatar(), msg.getNickname(), true, true);
    }

    /**
     * Creates a fresh player each time and starts it once created, and the completion or
     * error callbacks loop it through replay().
     */
    private void play() {
        try {
            // stop already created instances of the media player
            stop();

            // MediaPlayer.create returns null if the tone cannot be prepared. The listener call
            // then throws into the catch below, and nothing plays.
            mMediaPlayer = MediaPlayer.create(this, R.raw.assert_ringer);
            mMediaPlayer.setOnCompletionListener(this::onMediaCompletion);
            mMediaPlayer.setOnErrorListener(this::onMediaError);
            mMediaPlayer.start();

        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
    }

    private void onMediaCompletion(MediaPlayer mp) {
        replay();
    }

    private boolean onMediaError(MediaPlayer mp, int what, int extra) {
        replay();
        // Returning false tells MediaPlayer that the error was not handled, so it also calls the
        // completion listener and replay may run a second time.
        return false;
    }

    protected void replay() {
        // Once playback has completed, isPlaying is false, so each full loop goes through play(),
        // which releases the old player and creates a new one.
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.seekTo(0);
        } else {
            play();
        }
    }

    private void stop() {
        if (mMediaPlayer != null) {
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.stop();
            }
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.unsubscribe(this);
        stop();
        unregisterLockScreenReceiver();
    }

    public void registerLockScreenReceiver() {
        lockScreenReceiver = new LockScreenReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        this.registerReceiver(lockScreenReceiver, filter);

    }

    public void unregisterLockScreenReceiver() {
        this.unregisterReceiver(lockScreenReceiver);
    }


}
