/*
 * A window dialog whose confirm button is disabled while a CountDownTimer runs, with a label that
 * counts whole seconds. There is an optional cancel button, and both buttons report to the
 * listener.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Title, text and a confirm button that stays locked, showing the seconds left, until the time
 * set (in milliseconds) has run out. The listener may be null.
 */
public class CountDownDialog extends BodyDialog {

    public interface Listener {
        void onConfirm();

        void onCancel();
    }

    private String title;
    private String content;
    private long time;
    private boolean showCancel;
    private Listener listener;
    private CountDownTimer timer;

    public CountDownDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * This String overload only stores the title for bind and leaves Dialog's window title alone.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setShowCancel(boolean showCancel) {
        this.showCancel = showCancel;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    protected void bind(DialogBody b) {
        b.title(title).text(content);
        if (showCancel) {
            b.cancel((CharSequence) null, v -> {
                if (listener != null) {
                    listener.onCancel();
                }
            });
        }
        b.confirm((CharSequence) null, v -> {
            if (listener != null) {
                listener.onConfirm();
            }
        });
        // With a time of 0 or less no timer runs, and confirm is enabled at once.
        if (time > 0) {
            TextView confirm = b.confirmButton();
            // The base label is kept so each tick rebuilds the text instead of appending to what
            // is already there.
            CharSequence label = confirm.getText();
            confirm.setEnabled(false);
            timer = new CountDownTimer(time, 1000) {
                @Override
                public void onTick(long left) {
                    // Rounds up to whole seconds: 4200 ms left gives (4200 + 999) / 1000 = 5, and
                    // 1 ms left still shows 1.
                    confirm.setText(label + " (" + ((left + 999) / 1000) + ")");
                }

                @Override
                public void onFinish() {
                    confirm.setText(label);
                    confirm.setEnabled(true);
                }
            }.start();
        }
    }

    @Override
    public void dismiss() {
        // Stops the timer so no later tick or finish writes to the closed dialog's button.
        // DialogBody's close calls this method, so button taps stop the timer too.
        if (timer != null) {
            timer.cancel();
        }
        super.dismiss();
    }
}
