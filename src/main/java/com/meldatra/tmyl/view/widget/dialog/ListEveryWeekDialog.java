/*
 * Weekly-list dialog. setData stores a uid, a room name and a callback. bind shows the room name
 * and sends a confirm click to the callback.
 */
package com.meldatra.tmyl.view.widget.dialog;

import com.meldatra.tmyl.R;

/**
 * Weekly list.
 */
public class ListEveryWeekDialog extends BodyDialogFragment {

    public interface Listener {
        void onConfirm();
    }

    private int uid;
    private String roomName;
    private Listener listener;

    /**
     * Stores all three values; set them before bind runs.
     */
    public void setData(int uid, String roomName, Listener listener) {
        this.uid = uid;
        this.roomName = roomName;
        this.listener = listener;
    }

    @Override
    protected void bind(DialogBody b) {
        // Only roomName is placed in the view, and a null name stays null.
        b.title(R.string.dialog_list_every_week).text(roomName);
        b.cancel((CharSequence) null, null);
        // A null listener turns confirm into a no-op here.
        b.confirm((CharSequence) null, v -> {
            if (listener != null) {
                listener.onConfirm();
            }
        });
    }
}
