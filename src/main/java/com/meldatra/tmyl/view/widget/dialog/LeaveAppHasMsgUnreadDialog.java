/*
 * Exit dialog shown when there are unread messages. It shows the conversation's target id. "Stay"
 * only has the cancel role, and "leave" calls the stored LeaveAppCallback.
 */
package com.meldatra.tmyl.view.widget.dialog;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.callback.LeaveAppCallback;

import io.rong.imlib.model.Conversation;

/**
 * You have unread messages.
 */
public class LeaveAppHasMsgUnreadDialog extends BodyDialogFragment {

    private Conversation conversation;
    private LeaveAppCallback callback;

    public void setData(Conversation conversation, LeaveAppCallback callback) {
        this.conversation = conversation;
        this.callback = callback;
    }

    @Override
    protected void bind(DialogBody b) {
        // A null conversation gives null text instead of throwing on getTargetId().
        b.title(R.string.dialog_leave_app_has_msg_unread).text(conversation == null ? null : conversation.getTargetId());
        b.cancel(R.string.dialog_btn_stay, null);
        // The callback is read at click time; without one, "leave" calls nothing here.
        b.confirm(R.string.dialog_btn_leave, v -> {
            if (callback != null) {
                callback.onLeave();
            }
        });
    }
}
