/*
 * Exit dialog offering to share. "Stay" has no callback, and "leave" calls onLeave on the callback
 * from setCallback.
 */
package com.meldatra.tmyl.view.widget.dialog;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.callback.LeaveAppCallback;

/**
 * Share before you go?.
 */
public class LeaveAppShareDialog extends BodyDialogFragment {

    private LeaveAppCallback callback;

    public void setCallback(LeaveAppCallback callback) {
        this.callback = callback;
    }

    @Override
    protected void bind(DialogBody b) {
        b.title(R.string.dialog_leave_app_share);
        b.cancel(R.string.dialog_btn_stay, null);
        // A null callback makes "leave" do nothing here.
        b.confirm(R.string.dialog_btn_leave, v -> {
            if (callback != null) {
                callback.onLeave();
            }
        });
    }
}
