/*
 * Rules dialog with the room number as text under its title and a close button; the room uid from
 * setData is kept on the fragment.
 */
package com.meldatra.tmyl.view.widget.dialog;

import com.meldatra.tmyl.R;

/**
 * Rules.
 */
public class RuleDescriptionDialog extends BodyDialogFragment {

    private String roomNum;
    private String roomUid;

    public void setData(String roomNum, String roomUid) {
        this.roomNum = roomNum;
        this.roomUid = roomUid;
    }

    @Override
    protected void bind(DialogBody b) {
        b.title(R.string.dialog_rule_description).text(roomNum);
        b.confirm(R.string.dialog_btn_close, null);
    }
}
