/*
 * Lets the user pick a voice or video call from two choice rows and passes the picked CallType to
 * the listener, while the cancel button only closes.
 */
package com.meldatra.tmyl.view.widget.dialog;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.CallType;
import com.meldatra.tmyl.bean.response.GetCallInfoResponse;

/**
 * Voice or video call: the choice goes to the listener.
 */
public class CallChooseDialog extends BodyDialogFragment {

    public interface Listener {
        void onChoose(CallType callType);
    }

    private GetCallInfoResponse callInfoResponse;
    private Listener listener;

    /**
     * Set before the view is made, since bind runs in onCreateView.
     */
    public void setData(GetCallInfoResponse callInfoResponse, Listener listener) {
        this.callInfoResponse = callInfoResponse;
        this.listener = listener;
    }

    @Override
    protected void bind(DialogBody b) {
        b.title(R.string.dialog_call_choose);
        // Each choice dismisses the dialog before calling the listener, so the listener runs once
        // the dialog is already closing.
        b.choice(getString(R.string.dialog_btn_voice_call), v -> {
            if (listener != null) {
                listener.onChoose(CallType.VOICE_CALL);
            }
        });
        b.choice(getString(R.string.dialog_btn_video_call), v -> {
            if (listener != null) {
                listener.onChoose(CallType.VIDEO_CALL);
            }
        });
        b.cancel((CharSequence) null, null);
    }
}
