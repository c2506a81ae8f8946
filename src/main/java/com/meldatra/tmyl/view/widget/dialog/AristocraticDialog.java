/*
 * Shows the noble privilege title, with the privilege's enum name as text, and a close button. The
 * text is null when no type was set, and the room ids are only stored.
 */
package com.meldatra.tmyl.view.widget.dialog;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.PrivilegeEnum;

/**
 * Noble privileges.
 */
public class AristocraticDialog extends BodyDialogFragment {

    private PrivilegeEnum type;
    private String roomId;
    private String roomUid;

    public void setData(PrivilegeEnum type, String roomId, String roomUid) {
        this.type = type;
        this.roomId = roomId;
        this.roomUid = roomUid;
    }

    @Override
    protected void bind(DialogBody b) {
        b.title(R.string.dialog_aristocratic).text(type == null ? null : type.name());
        b.confirm(R.string.dialog_btn_close, null);
    }
}
