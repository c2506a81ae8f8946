/*
 * Shows an incoming call invitation with the caller's avatar and name, optionally looping a
 * ringtone and vibrating. Answering stops both, sets answered and starts a call back to the
 * caller; when the call screen hides this one, onStop finishes it. Declining simply finishes.
 * onDestroy stops ringing again and leaves voip mode, so the sound and vibration stop however the
 * screen ends.
 */
package com.meldatra.tmyl.view.activity.message;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.widget.ImageView;
import android.widget.TextView;

import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.CallSource;
import com.meldatra.tmyl.comm.CallManager;
import com.meldatra.tmyl.comm.ImageLoader;

import io.rong.imkit.manager.AudioPlayManager;

/**
 * The ringer screen of a call invitation: answering calls the inviter back, and the screen closes once the
 * call screen covers it; declining closes it.
 */
public class RingerActivity extends BaseActivity {
    private MediaPlayer player;
    private Vibrator vibrator;
    /**
     * Set only by answering; lets onStop tell being covered by the call screen from any other
     * stop, where the screen is kept.
     */
    private boolean answered;

    public static void start(Context context, String userId, String avatar, String nickname, boolean ring, boolean vibrate) {
        // NEW_TASK lets this start from a non-activity context such as a service.
        context.startActivity(new Intent(context, RingerActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("userId", userId).putExtra("avatar", avatar).putExtra("nickname", nickname)
                .putExtra("ring", ring).putExtra("vibrate", vibrate));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ringer;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        ImageLoader.load(intent.getStringExtra("avatar"), (ImageView) findViewById(R.id.ringer_avatar));
        ((TextView) findViewById(R.id.ringer_nickname)).setText(intent.getStringExtra("nickname"));
        findViewById(R.id.ringer_decline).setOnClickListener(v -> finish());
        findViewById(R.id.ringer_answer).setOnClickListener(v -> {
            // Stopped before the call starts so the ringtone does not keep playing during it.
            stopRinging();
            answered = true;
            CallManager.getInstance().startCall(this, intent.getStringExtra("userId"), CallSource.CHAT);
        });
        if (intent.getBooleanExtra("ring", false)) {
            player = MediaPlayer.create(this, R.raw.assert_ringer);
            // MediaPlayer.create returns null when the sound cannot be prepared; the screen then
            // stays silent.
            if (player != null) {
                player.setLooping(true);
                player.start();
            }
        }
        if (intent.getBooleanExtra("vibrate", false)) {
            vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            // Pattern: wait 0 ms, vibrate 1000 ms, pause 1000 ms; a repeat index of 0 loops it
            // until cancel().
            vibrator.vibrate(new long[]{0, 1000, 1000}, 0);
        }
    }

    private void stopRinging() {
        // Fields are nulled after release, so a second call, such as answering and then onDestroy,
        // does nothing.
        if (player != null) {
            player.release();
            player = null;
        }
        if (vibrator != null) {
            vibrator.cancel();
            vibrator = null;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // A stop without answering, such as the screen turning off, leaves the ringer open for the
        // user to return to.
        if (answered) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        stopRinging();
        AudioPlayManager.getInstance().setInVoipMode(false);
        super.onDestroy();
    }
}
