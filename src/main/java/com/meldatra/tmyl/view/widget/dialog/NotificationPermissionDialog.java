/*
 * Notification-permission prompt: a title and a close button.
 */
package com.meldatra.tmyl.view.widget.dialog;

import com.meldatra.tmyl.R;

/**
 * Turn on notifications to get messages.
 */
public class NotificationPermissionDialog extends BodyDialogFragment {

    @Override
    protected void bind(DialogBody b) {
        b.title(R.string.dialog_notification_permission);
        // The close button has no click listener of its own.
        b.confirm(R.string.dialog_btn_close, null);
    }
}
