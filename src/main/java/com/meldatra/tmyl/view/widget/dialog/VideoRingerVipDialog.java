/*
 * A window dialog saying video ringtones need VIP: it shows the level given to the constructor as
 * text, a cancel button with no label set here, and an open-VIP button that calls the listener.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.app.Activity;

import com.meldatra.tmyl.R;

/**
 * Video ringtones are for VIPs.
 */
public class VideoRingerVipDialog extends BodyDialog {

    public interface Listener {
        void onOpenVip();
    }

    private int level;
    private Listener listener;

    public VideoRingerVipDialog(Activity activity, int themeResId, int level) {
        super(activity, themeResId);
        this.level = level;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    protected void bind(DialogBody b) {
        b.title(R.string.dialog_video_ringer_vip).text(String.valueOf(level));
        b.cancel((CharSequence) null, null);
        b.confirm(R.string.dialog_btn_open_vip, v -> {
            // With no listener set, the press does nothing here; the field is read on each press,
            // so setListener may come after bind.
            if (listener != null) {
                listener.onOpenVip();
            }
        });
    }
}
