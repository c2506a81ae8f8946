/*
 * Asks whether to bind a teacher, showing caller-supplied text, and reports the choice through the
 * listener: confirm calls Success and cancel calls Close.
 */
package com.meldatra.tmyl.view.widget.dialog;

import com.meldatra.tmyl.R;

/**
 * Bind a teacher.
 */
public class BindingTeacherDialog extends BodyDialogFragment {

    public interface OnDialogListener {
        void Success();
        void Close();
    }

    private String goalUserId;
    private String content;
    private OnDialogListener listener;

    /**
     * Call before the fragment's view is created, since bind reads these values in onCreateView.
     */
    public void setData(String goalUserId, String content, OnDialogListener listener) {
        this.goalUserId = goalUserId;
        this.content = content;
        this.listener = listener;
    }

    @Override
    protected void bind(DialogBody b) {
        b.title(R.string.dialog_binding_teacher).text(content);
        // Both buttons keep the default labels and dismiss the dialog before notifying the
        // listener.
        b.cancel((CharSequence) null, v -> {
            if (listener != null) {
                listener.Close();
            }
        });
        b.confirm((CharSequence) null, v -> {
            if (listener != null) {
                listener.Success();
            }
        });
    }
}
