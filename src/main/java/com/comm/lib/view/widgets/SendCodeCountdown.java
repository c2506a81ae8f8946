package com.comm.lib.view.widgets;

import android.widget.TextView;

import com.comm.lib.util.MainHandler;
import com.meldatra.tmyl.R;

/**
 * The send-code button's wait: disables the button and shows the seconds left, counting down by
 * the interval, then restores its text and enables it again.
 */
public class SendCodeCountdown implements Runnable {
    private final TextView button;
    private final int intervalSeconds;
    private CharSequence originalText;
    private int remaining;

    public SendCodeCountdown(TextView button, int totalSeconds, int intervalSeconds) {
        this.button = button;
        this.remaining = totalSeconds;
        this.intervalSeconds = intervalSeconds;
    }

    /**
     * The text is saved here so run can restore it when the count ends.
     */
    public void start() {
        originalText = button.getText();
        button.setEnabled(false);
        run();
    }

    @Override
    public void run() {
        // Also ends a count that does not divide evenly: 60 s by 7 shows 60, 53, … 11, 4, then
        // restores.
        if (remaining <= 0) {
            button.setText(originalText);
            button.setEnabled(true);
            return;
        }
        button.setText(button.getContext().getString(R.string.comm_countdown, remaining));
        remaining -= intervalSeconds;
        // Requires a positive intervalSeconds for remaining to reach zero; the long multiply keeps
        // milliseconds within range.
        MainHandler.getInstance().postDelayed(this, intervalSeconds * 1000L);
    }
}
