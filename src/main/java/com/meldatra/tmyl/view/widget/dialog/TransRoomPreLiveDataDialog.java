/*
 * A dialog fragment whose body is just the previous-live-data title and one close button; bind
 * fills the DialogBody the base class provides, and setData keeps a live-end response in the
 * fragment.
 */
package com.meldatra.tmyl.view.widget.dialog;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.LiveEndInfoResponse;

/**
 * Last live data.
 */
public class TransRoomPreLiveDataDialog extends BodyDialogFragment {

    private LiveEndInfoResponse liveEndInfoResponse;

    public void setData(LiveEndInfoResponse liveEndInfoResponse) {
        this.liveEndInfoResponse = liveEndInfoResponse;
    }

    @Override
    protected void bind(DialogBody b) {
        b.title(R.string.dialog_trans_room_pre_live_data);
        b.confirm(R.string.dialog_btn_close, null);
    }
}
