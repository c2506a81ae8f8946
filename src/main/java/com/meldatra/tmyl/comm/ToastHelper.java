package com.meldatra.tmyl.comm;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * The app's one toaster; its callers name the same two toasts several ways.
 */
public class ToastHelper {
    /**
     * Created eagerly, so getInstance needs no locking.
     */
    private static final ToastHelper INSTANCE = new ToastHelper();

    public static ToastHelper getInstance() {
        return INSTANCE;
    }

    /** An empty text (the interceptor empties the message of a status it shows in a dialog) shows nothing. */
    private void show(Context context, CharSequence text, int duration) {
        if (context == null || TextUtils.isEmpty(text)) return;
        // The application context keeps the toast from holding on to an activity that may be
        // finishing.
        Toast.makeText(context.getApplicationContext(), text, duration).show();
    }

    public void showToast(Context context, String text) {
        show(context, text, Toast.LENGTH_SHORT);
    }

    public void showToast(Context context, int resId) {
        // Null is checked before getString, which would otherwise throw.
        if (context != null) show(context, context.getString(resId), Toast.LENGTH_SHORT);
    }

    /**
     * Every text and resource variant below ends in the same short toast.
     */
    public void showToastRes(Context context, int resId) {
        showToast(context, resId);
    }

    public void showLongToast(Context context, String text) {
        show(context, text, Toast.LENGTH_LONG);
    }

    public void showMessage(Context context, String text) {
        showToast(context, text);
    }

    public void showMessageRes(Context context, int resId) {
        showToast(context, resId);
    }

    public void showText(Context context, String text) {
        showToast(context, text);
    }

    public void showTextRes(Context context, int resId) {
        showToast(context, resId);
    }
}
