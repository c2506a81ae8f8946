/*
 * Profile card for a family member. setData stores the user's id, name and conversation type. bind
 * shows the name and wires "view profile" to HybridHelper so that user's home opens.
 */
package com.meldatra.tmyl.view.widget.dialog;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.hybrid.HybridHelper;

import io.rong.imlib.model.Conversation;

/**
 * Profile card for a family member; "view profile" opens the user home.
 */
public class FamilyUserProfileCardDialog extends BodyDialogFragment {

    private String userId;
    private String userName;
    private Conversation.ConversationType conversationType;

    public void setData(String userId, String userName, Conversation.ConversationType conversationType) {
        this.userId = userId;
        this.userName = userName;
        this.conversationType = conversationType;
    }

    @Override
    protected void bind(DialogBody b) {
        // A null userName is passed to text() unchanged; nothing here swaps in a placeholder.
        b.picture(0).title(R.string.dialog_family_user_profile_card).text(userName);
        b.cancel(R.string.dialog_btn_close, null);
        // The lambda reads userId when clicked, not when bound, so a later setData call changes
        // which home opens. It uses the clicked view's context.
        b.confirm(R.string.dialog_btn_view_profile, v -> HybridHelper.openUserHome(v.getContext(), userId, -1));
    }
}
