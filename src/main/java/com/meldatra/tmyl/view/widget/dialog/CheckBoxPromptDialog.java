/*
 * Builds a prompt from a caller-given title, text, button labels and check box text, and reports
 * which button was tapped along with the check box state.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.view.View;
import android.widget.CheckBox;

/**
 * Prompt with an optional check box; both buttons pass its state.
 */
public class CheckBoxPromptDialog extends BodyDialogFragment {

    public interface Listener {
        void onCancel(boolean checked);
        void onConfirm(boolean checked);
    }

    private String title;
    private String content;
    private boolean showCheckBox;
    private String cancelBtn;
    private String confirmBtn;
    private String checkBoxMsg;
    private Listener listener;

    /**
     * Everything is read in bind, so call this before the fragment's view is created. Null button
     * labels fall back to DialogBody's defaults.
     */
    public void setData(String title, String content, boolean showCheckBox, String cancelBtn, String confirmBtn, String checkBoxMsg, Listener listener) {
        this.title = title;
        this.content = content;
        this.showCheckBox = showCheckBox;
        this.cancelBtn = cancelBtn;
        this.confirmBtn = confirmBtn;
        this.checkBoxMsg = checkBoxMsg;
        this.listener = listener;
    }

    @Override
    protected void bind(DialogBody b) {
        b.title(title).text(content);
        // The box is always added, and only its visibility changes. A hidden box stays unchecked,
        // so both callbacks then receive false.
        CheckBox box = b.check(checkBoxMsg);
        box.setVisibility(showCheckBox ? View.VISIBLE : View.GONE);
        b.cancel(cancelBtn, v -> {
            if (listener != null) {
                // Reads the box when the button is tapped, after DialogBody has already dismissed
                // the dialog.
                listener.onCancel(box.isChecked());
            }
        });
        b.confirm(confirmBtn, v -> {
            if (listener != null) {
                listener.onConfirm(box.isChecked());
            }
        });
    }
}
