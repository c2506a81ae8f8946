/*
 * Scrolls itself in small steps while the running flag is set, by reposting a Runnable every 16
 * ms. start sets the flag and schedules the first step. stop clears the flag and removes any
 * pending post.
 */
package com.meldatra.tmyl.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list that scrolls itself slowly (the buy-VIP screen's phone-credit ticker) until stop().
 */
public class AutoPollRecyclerView extends RecyclerView {
    private static final long STEP_MS = 16;
    private boolean running;
    private final Runnable poll = new Runnable() {
        @Override
        public void run() {
            if (running) {
                // Two pixels per 16 ms step comes to about 125 pixels a second along the list's
                // direction.
                scrollBy(2, 2);
                postDelayed(this, STEP_MS);
            }
        }
    };

    public AutoPollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        running = true;
        // Removing any pending post first stops repeated start calls from running two chains at
        // double speed.
        removeCallbacks(poll);
        postDelayed(poll, STEP_MS);
    }

    public void stop() {
        running = false;
        removeCallbacks(poll);
    }
}
