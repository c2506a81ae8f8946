/*
 * Confirm dialog with only a title; a confirm click goes to the listener set through setListener.
 */
package com.meldatra.tmyl.view.widget.dialog;

import com.meldatra.tmyl.R;

/**
 * Sort members.
 */
public class FamilyMemberSortingDialog extends BodyDialogFragment {

    public interface Listener {
        void onConfirm();
    }

    private Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    protected void bind(DialogBody b) {
        b.title(R.string.dialog_family_member_sorting);
        b.cancel((CharSequence) null, null);
        // If setListener was never called, the confirm click still goes through and calls nothing.
        b.confirm((CharSequence) null, v -> {
            if (listener != null) {
                listener.onConfirm();
            }
        });
    }
}
