/*
 * Share dialog with the share entry's name under its title and a close button; the uid is kept on
 * the fragment.
 */
package com.meldatra.tmyl.view.widget.dialog;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.ShareEntry;

/**
 * Share.
 */
public class ShareDialog extends BodyDialogFragment {

    private ShareEntry shareEntry;
    private int uid;

    public void setData(ShareEntry shareEntry, int uid) {
        this.shareEntry = shareEntry;
        this.uid = uid;
    }

    @Override
    protected void bind(DialogBody b) {
        // A null entry gives null text instead of a failed name() call.
        b.title(R.string.dialog_share).text(shareEntry == null ? null : shareEntry.name());
        b.confirm(R.string.dialog_btn_close, null);
    }
}
