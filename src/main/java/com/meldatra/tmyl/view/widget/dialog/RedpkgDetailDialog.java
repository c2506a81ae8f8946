/*
 * Red-packet detail dialog whose body is only its title and a close button; setData stores whether
 * the viewer sent the packet, along with the grab response.
 */
package com.meldatra.tmyl.view.widget.dialog;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.GrabRedEnvelopesResponse;

/**
 * Red packet details.
 */
public class RedpkgDetailDialog extends BodyDialogFragment {

    private boolean isSender;
    private GrabRedEnvelopesResponse response;

    public void setData(boolean isSender, GrabRedEnvelopesResponse response) {
        this.isSender = isSender;
        this.response = response;
    }

    @Override
    protected void bind(DialogBody b) {
        b.title(R.string.dialog_redpkg_detail);
        b.confirm(R.string.dialog_btn_close, null);
    }
}
