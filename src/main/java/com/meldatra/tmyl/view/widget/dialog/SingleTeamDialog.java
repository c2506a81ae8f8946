/*
 * Singles-team dialog with a picture slot, the title, the room id as text, and cancel and confirm
 * buttons given null labels; confirm goes to the listener.
 */
package com.meldatra.tmyl.view.widget.dialog;

import com.meldatra.tmyl.R;

/**
 * Singles team.
 */
public class SingleTeamDialog extends BodyDialogFragment {

    public interface Listener {
        void onConfirm();
    }

    private String roomId;
    private String roomAvatar;
    private Listener listener;

    public void setData(String roomId, String roomAvatar, Listener listener) {
        this.roomId = roomId;
        this.roomAvatar = roomAvatar;
        this.listener = listener;
    }

    @Override
    protected void bind(DialogBody b) {
        b.picture(0).title(R.string.dialog_single_team).text(roomId);
        b.cancel((CharSequence) null, null);
        b.confirm((CharSequence) null, v -> {
            // Without a listener from setData, confirm triggers nothing further.
            if (listener != null) {
                listener.onConfirm();
            }
        });
    }
}
