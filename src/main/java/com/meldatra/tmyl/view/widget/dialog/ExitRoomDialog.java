/*
 * Asks whether to leave the room: stay only closes the dialog, while leave closes it and then
 * calls the listener's onExit.
 */
package com.meldatra.tmyl.view.widget.dialog;

import com.meldatra.tmyl.R;

/**
 * Leave the room?.
 */
public class ExitRoomDialog extends BodyDialogFragment {

    public interface Listener {
        void onExit();
    }

    private int seconds;
    private String roomId;
    private String roomUid;
    private String userId;
    private String targetUserId;
    private boolean auth;
    private Listener listener;

    /**
     * The listener is read when leave is tapped, so it can be set even after the view exists.
     */
    public void setData(int seconds, String roomId, String roomUid, String userId, String targetUserId, boolean auth, Listener listener) {
        this.seconds = seconds;
        this.roomId = roomId;
        this.roomUid = roomUid;
        this.userId = userId;
        this.targetUserId = targetUserId;
        this.auth = auth;
        this.listener = listener;
    }

    @Override
    protected void bind(DialogBody b) {
        b.title(R.string.dialog_exit_room);
        b.cancel(R.string.dialog_btn_stay, null);
        // A null listener makes leave act like stay.
        b.confirm(R.string.dialog_btn_leave, v -> {
            if (listener != null) {
                listener.onExit();
            }
        });
    }
}
