package com.meldatra.tmyl.view.widget.video;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.f_2;

public class CanNotMovePbPlayer extends f_2 {

    public interface ProgressListener {
        void onProgress(int percent, long position, long duration);
    }

    private ProgressListener progressListener;

    public void setOnProgressListener(ProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    public CanNotMovePbPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Disabling akZ blocks user input on it, so playback position can only move by itself, as
        // the class name says.
        akZ.setEnabled(false);
    }

    @Override
    public void onProgress(int percent, long position, long duration) {
        super.onProgress(percent, position, duration);
        if (progressListener != null) {
            progressListener.onProgress(percent, position, duration);
        }
    }
}
