/*
 * Info dialog for a group gift message. setData stores the message, conversation type and related
 * user. bind shows the related user id under the title with a single close button.
 */
package com.meldatra.tmyl.view.widget.dialog;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.message.content.GroupGiftMsg;

import io.rong.imlib.model.Conversation;

/**
 * Group gift.
 */
public class GroupGiftInfoDialog extends BodyDialogFragment {

    private GroupGiftMsg msg;
    private Conversation.ConversationType conversationType;
    private String relatedUserId;

    /**
     * Stores all three values; they must be set before bind runs for the id to appear.
     */
    public void setData(GroupGiftMsg msg, Conversation.ConversationType conversationType, String relatedUserId) {
        this.msg = msg;
        this.conversationType = conversationType;
        this.relatedUserId = relatedUserId;
    }

    @Override
    protected void bind(DialogBody b) {
        // The related user id is shown as raw text; null stays null.
        b.title(R.string.dialog_group_gift_info).text(relatedUserId);
        b.confirm(R.string.dialog_btn_close, null);
    }
}
