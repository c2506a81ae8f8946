/*
 * Teenage-mode dialog whose body is only its title and a close button; the mode state from setData
 * is kept on the fragment.
 */
package com.meldatra.tmyl.view.widget.dialog;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.NonageModeStateResponse;

/**
 * Teenage mode.
 */
public class TeenageModeDialog extends BodyDialogFragment {

    private NonageModeStateResponse state;

    public void setData(NonageModeStateResponse state) {
        this.state = state;
    }

    @Override
    protected void bind(DialogBody b) {
        b.title(R.string.dialog_teenage_mode);
        b.confirm(R.string.dialog_btn_close, null);
    }
}
