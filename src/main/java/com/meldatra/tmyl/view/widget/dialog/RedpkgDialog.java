/*
 * Red-packet dialog with a picture slot, the red-packet title, a close button and an open button;
 * opening goes to the listener passed to setData with the message and UI message.
 */
package com.meldatra.tmyl.view.widget.dialog;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.message.content.RedEnvelopeMsg;

import io.rong.imkit.model.UiMessage;

/**
 * Red packet.
 */
public class RedpkgDialog extends BodyDialogFragment {

    public interface Listener {
        void onOpen();
    }

    private RedEnvelopeMsg msg;
    private UiMessage uiMessage;
    private Listener listener;

    public void setData(RedEnvelopeMsg msg, UiMessage uiMessage, Listener listener) {
        this.msg = msg;
        this.uiMessage = uiMessage;
        this.listener = listener;
    }

    @Override
    protected void bind(DialogBody b) {
        b.picture(0).title(R.string.dialog_redpkg);
        b.cancel(R.string.dialog_btn_close, null);
        b.confirm(R.string.dialog_btn_open, v -> {
            // With no listener set, the open button triggers nothing further.
            if (listener != null) {
                listener.onOpen();
            }
        });
    }
}
