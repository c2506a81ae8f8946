/*
 * Prompt to bind a mobile number. setData supplies a context, the days left, a URL, the number and
 * a callback. bind shows the number, a formatted days-left line, a "later" button and a "bind now"
 * button that calls the callback.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.content.Context;

import com.meldatra.tmyl.R;

/**
 * Bind this mobile number.
 */
public class HomeBindPhoneJGDialog extends BodyDialog {

    public interface Listener {
        void onConfirm();
    }

    private Context context;
    private long leftDay;
    private String phoneUrl;
    private String jgPhone;
    private Listener listener;

    public HomeBindPhoneJGDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * context must be set before bind, because bind calls getString on it; a null context throws
     * NullPointerException there.
     */
    public void setData(Context context, long leftDay, String phoneUrl, String jgPhone, Listener listener) {
        this.context = context;
        this.leftDay = leftDay;
        this.phoneUrl = phoneUrl;
        this.jgPhone = jgPhone;
        this.listener = listener;
    }

    @Override
    protected void bind(DialogBody b) {
        b.picture(0).title(R.string.dialog_home_bind_phone_j_g).text(jgPhone);
        // leftDay is cast from long to int for the format argument. For example, 3 formats as 3,
        // while a value past int range is truncated to its low 32 bits.
        b.line(context.getString(R.string.dialog_left_days, (int) leftDay));
        b.cancel(R.string.dialog_btn_later, null);
        // The listener is checked when clicked, so a null listener makes "bind now" call nothing
        // here.
        b.confirm(R.string.dialog_btn_bind_now, v -> {
            if (listener != null) {
                listener.onConfirm();
            }
        });
    }
}
