/*
 * Room user-list dialog with the user id under its title and a close button.
 */
package com.meldatra.tmyl.view.widget.dialog;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.Gender;

/**
 * Users in the room.
 */
public class RoomUserListDialog extends BodyDialogFragment {

    private String userId;
    private Integer allowLinkMicUserCount;
    private Gender sex;
    private int count;

    /**
     * Along with the id it stores the link-mic limit, which may be null as an Integer, the gender
     * and the count; only the id reaches the body.
     */
    public void setData(String userId, Integer allowLinkMicUserCount, Gender sex, int count) {
        this.userId = userId;
        this.allowLinkMicUserCount = allowLinkMicUserCount;
        this.sex = sex;
        this.count = count;
    }

    @Override
    protected void bind(DialogBody b) {
        b.title(R.string.dialog_room_user_list).text(userId);
        b.confirm(R.string.dialog_btn_close, null);
    }
}
