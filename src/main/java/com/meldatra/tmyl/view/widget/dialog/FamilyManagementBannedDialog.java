/*
 * Asks the user to confirm muting a family member, showing the member's nickname. Confirm closes
 * the dialog and calls the listener, while cancel only closes.
 */
package com.meldatra.tmyl.view.widget.dialog;

import com.meldatra.tmyl.R;

/**
 * Mute member.
 */
public class FamilyManagementBannedDialog extends BodyDialogFragment {

    public interface Listener {
        void onConfirm();
    }

    private boolean isEnable;
    private String familyId;
    private String targetUserId;
    private String nickname;
    private Listener listener;

    /**
     * Call before the view is created, since bind reads nickname then; the listener is read on
     * tap.
     */
    public void setData(boolean isEnable, String familyId, String targetUserId, String nickname, Listener listener) {
        this.isEnable = isEnable;
        this.familyId = familyId;
        this.targetUserId = targetUserId;
        this.nickname = nickname;
        this.listener = listener;
    }

    @Override
    protected void bind(DialogBody b) {
        b.title(R.string.dialog_family_management_banned).text(nickname);
        b.cancel((CharSequence) null, null);
        // Both buttons use DialogBody's default labels.
        b.confirm((CharSequence) null, v -> {
            if (listener != null) {
                listener.onConfirm();
            }
        });
    }
}
