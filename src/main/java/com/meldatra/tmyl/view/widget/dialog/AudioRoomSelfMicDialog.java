/*
 * Shows the user's own mic in a dialog whose only button closes it.
 */
package com.meldatra.tmyl.view.widget.dialog;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.other.MicVO;

/**
 * My mic.
 */
public class AudioRoomSelfMicDialog extends BodyDialogFragment {

    private MicVO mic;

    public void setData(MicVO mic) {
        this.mic = mic;
    }

    @Override
    protected void bind(DialogBody b) {
        // A null mic or an empty room id leaves the text view hidden, since DialogBody hides empty
        // text.
        b.title(R.string.dialog_audio_room_self_mic).text(mic == null ? null : mic.getRoomId());
        b.confirm(R.string.dialog_btn_close, null);
    }
}
