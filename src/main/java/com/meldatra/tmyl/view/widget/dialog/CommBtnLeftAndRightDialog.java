/*
 * A two-button prompt filled from setData. The left button uses DialogBody's cancel slot and the
 * right its confirm slot, and each dismisses the dialog before its callback.
 */
package com.meldatra.tmyl.view.widget.dialog;

/**
 * Title, text and a left and a right button, each with its own listener call.
 */
public class CommBtnLeftAndRightDialog extends BodyDialogFragment {

    public interface Listener {
        void onLeftClick();
        void onRightClick();
    }

    private String title;
    private String content;
    private String subContent;
    private String leftText;
    private String rightText;
    private Listener listener;

    public void setData(String title, String content, String subContent, String leftText, String rightText, Listener listener) {
        this.title = title;
        this.content = content;
        this.subContent = subContent;
        this.leftText = leftText;
        this.rightText = rightText;
        this.listener = listener;
    }

    @Override
    protected void bind(DialogBody b) {
        // subContent goes in as an extra line under the text and is left out when null or empty.
        b.title(title).text(content).line(subContent);
        // A null leftText or rightText falls back to the default cancel or confirm label.
        b.cancel(leftText, v -> {
            if (listener != null) {
                listener.onLeftClick();
            }
        });
        b.confirm(rightText, v -> {
            if (listener != null) {
                listener.onRightClick();
            }
        });
    }
}
