/*
 * Wraps one MediaPlayer at a time: play stops any current clip, prepares the new URL
 * asynchronously and starts it once prepared. While playing, reportProgress reposts itself on the
 * main handler every 200 ms until stop removes it and releases the player. A null player field is
 * the idle state, which finished uses to call onStop at most once per clip.
 */
package com.comm.lib.util;

import android.media.AudioAttributes;
import android.media.MediaPlayer;

import com.orhanobut.logger.Logger;

/**
 * Plays one voice clip from a URL. The listener hears the progress (percent) while it plays and
 * onStop when the clip ends or fails; stop() ends playback quietly and may be called again.
 */
public class VoicePlayer {
    private static final long PROGRESS_INTERVAL_MS = 200;

    /**
     * Non-null from play until stop; isPlaying reports this, so it is true while preparing too.
     */
    private MediaPlayer player;
    private PlayListener listener;
    /**
     * One shared Runnable, so removeCallbacks can find and cancel the pending tick.
     */
    private final Runnable progressTick = this::reportProgress;

    public interface PlayListener {
        void onProgress(int progress);

        void onStop();
    }

    public void setPlayListener(PlayListener listener) {
        this.listener = listener;
    }

    public boolean isPlaying() {
        return player != null;
    }

    public void play(String url) {
        stop();
        MediaPlayer mp = new MediaPlayer();
        player = mp;
        mp.setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).build());
        mp.setOnPreparedListener(p -> {
            p.start();
            // Starts the tick chain; without this first call no progress would be reported.
            reportProgress();
        });
        mp.setOnCompletionListener(p -> finished());
        mp.setOnErrorListener((p, what, extra) -> {
            finished();
            return true;
        });
        try {
            mp.setDataSource(url);
            mp.prepareAsync();
        } catch (Exception e) {
            Logger.e(e, "cannot play %s", url);
            finished();
        }
    }

    public void stop() {
        MainHandler.getInstance().removeCallbacks(progressTick);
        if (player != null) {
            MediaPlayer mp = player;
            player = null;
            mp.release();
        }
    }

    private void finished() {
        // Read before stop clears the field, so onStop fires only for a clip that was still
        // active.
        boolean wasPlaying = player != null;
        stop();
        if (wasPlaying && listener != null) {
            listener.onStop();
        }
    }

    private void reportProgress() {
        if (player == null || !player.isPlaying()) {
            return;
        }
        int duration = player.getDuration();
        if (listener != null && duration > 0) {
            // Percent of the clip, e.g. 3000 of 12000 ms gives 25; skipped while the duration is
            // unknown (0 or less).
            listener.onProgress(player.getCurrentPosition() * 100 / duration);
        }
        MainHandler.getInstance().postDelayed(progressTick, PROGRESS_INTERVAL_MS);
    }
}
