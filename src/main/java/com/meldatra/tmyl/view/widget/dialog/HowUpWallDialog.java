/*
 * Explains how to get on the wall. bind adds one body line for each content string of the stored
 * response, in list order, below the title, then adds a close button.
 */
package com.meldatra.tmyl.view.widget.dialog;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.TvWallNewsRecordsResponse;

/**
 * How to get on the wall.
 */
public class HowUpWallDialog extends BodyDialogFragment {

    private TvWallNewsRecordsResponse response;

    public void setData(TvWallNewsRecordsResponse response) {
        this.response = response;
    }

    @Override
    protected void bind(DialogBody b) {
        b.title(R.string.dialog_how_up_wall);
        // A null response or a null contents list adds no lines; an empty list adds none either.
        if (response != null && response.getContents() != null) {
            for (String content : response.getContents()) {
                b.line(content);
            }
        }
        b.confirm(R.string.dialog_btn_close, null);
    }
}
