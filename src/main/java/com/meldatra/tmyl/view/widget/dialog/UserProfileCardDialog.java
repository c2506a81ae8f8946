/*
 * A dialog fragment showing a profile card: a picture slot, a title, the user id as text, a close
 * button, and a button that opens the user's home through HybridHelper.
 */
package com.meldatra.tmyl.view.widget.dialog;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.other.MicVO;
import com.meldatra.tmyl.hybrid.HybridHelper;

/**
 * Profile card for a user in a room; "view profile" opens the user home.
 */
public class UserProfileCardDialog extends BodyDialogFragment {

    private String userId;
    private String roomId;
    private MicVO mic;

    public void setData(String userId, String roomId) {
        this.userId = userId;
        this.roomId = roomId;
    }

    /**
     * Takes the room id first, the reverse of the two-argument overload, and also stores the mic.
     */
    public void setData(String roomId, String userId, MicVO mic) {
        this.roomId = roomId;
        this.userId = userId;
        this.mic = mic;
    }

    @Override
    protected void bind(DialogBody b) {
        b.picture(0).title(R.string.dialog_user_profile_card).text(userId);
        b.cancel(R.string.dialog_btn_close, null);
        // The lambda reads userId at the moment of the press, so a later setData changes which
        // home opens.
        b.confirm(R.string.dialog_btn_view_profile, v -> HybridHelper.openUserHome(v.getContext(), userId, -1));
    }
}
