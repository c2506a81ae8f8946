package com.meldatra.tmyl.view.widget.dialog;

import android.content.Context;
import android.widget.EditText;

import com.meldatra.tmyl.R;

/**
 * Mobile number and code; the listener gets both.
 */
public class MessageBindPhoneDialog extends BodyDialog {

    public interface OnBindListener {
        void onBind(String mobile, String code);
    }

    private int changeType;
    private OnBindListener listener;

    public MessageBindPhoneDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public void setData(int changeType, OnBindListener listener) {
        this.changeType = changeType;
        this.listener = listener;
    }

    @Override
    protected void bind(DialogBody b) {
        EditText mobile = b.input(R.string.dialog_hint_mobile);
        EditText code = b.input(R.string.dialog_hint_code);
        b.title(R.string.dialog_message_bind_phone);
        b.cancel((CharSequence) null, null);
        b.confirm((CharSequence) null, v -> {
            if (listener != null) {
                listener.onBind(mobile.getText().toString(), code.getText().toString());
            }
        });
    }
}
