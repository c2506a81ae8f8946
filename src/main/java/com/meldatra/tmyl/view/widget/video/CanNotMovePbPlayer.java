package com.meldatra.tmyl.view.widget.video;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

public class CanNotMovePbPlayer extends JzvdStd {

    public interface ProgressListener {
        void onProgress(int percent, long position, long duration);
    }

    private ProgressListener progressListener;

    public void setOnProgressListener(ProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    public CanNotMovePbPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Disabling progressBar blocks user input on it, so playback position can only move by itself, as
        // the class name says.
        progressBar.setEnabled(false);
    }

    @Override
    public void onProgress(int percent, long position, long duration) {
        super.onProgress(percent, position, duration);
        if (progressListener != null) {
            progressListener.onProgress(percent, position, duration);
        }
    }
}
