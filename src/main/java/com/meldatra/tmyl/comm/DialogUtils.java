/*
 * A shared instance whose toast methods all forward to ToastHelper's instance, each overload
 * taking either text or a resource id. The static getters return the single instance of
 * DialogHelper or of ToastHelper, so every name reaches the same object. Only
 * showNoticeAlertDialog builds something of its own, a ChatPriceHintDialog fragment.
 */
package com.meldatra.tmyl.comm;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.meldatra.tmyl.view.widget.dialog.ChatPriceHintDialog;

/**
 * The older names of DialogHelper's sub-helpers, and its toasts under the names DialogUtils'
 * callers give them.
 */
public class DialogUtils {
    private static final DialogUtils INSTANCE = new DialogUtils();

    public static DialogUtils getInstance() {
        return INSTANCE;
    }

    /**
     * This getter and the six below it all return DialogHelper.getInstance().
     */
    public static DialogHelper dialogs() {
        return DialogHelper.getInstance();
    }

    public static DialogHelper getDialogHelper() {
        return DialogHelper.getInstance();
    }

    public static DialogHelper getConfirmHelper() {
        return DialogHelper.getInstance();
    }

    public static DialogHelper getBindHelper() {
        return DialogHelper.getInstance();
    }

    public static DialogHelper getPickerHelper() {
        return DialogHelper.getInstance();
    }

    public static DialogHelper payDialogs() {
        return DialogHelper.getInstance();
    }

    public static DialogHelper getLoadingInstance() {
        return DialogHelper.getInstance();
    }

    /**
     * Returns the same object as getTipHelper, getToaster, toaster and toasts.
     */
    public static ToastHelper getToastHelper() {
        return ToastHelper.getInstance();
    }

    public static ToastHelper getTipHelper() {
        return ToastHelper.getInstance();
    }

    public static ToastHelper getToaster() {
        return ToastHelper.getInstance();
    }

    public static ToastHelper toaster() {
        return ToastHelper.getInstance();
    }

    public static ToastHelper toasts() {
        return ToastHelper.getInstance();
    }

    public void showToast(Context context, String text) {
        ToastHelper.getInstance().showToast(context, text);
    }

    public void showToast(Context context, int resId) {
        ToastHelper.getInstance().showToast(context, resId);
    }

    /**
     * The Res, Text, Message and Hint variants add no behaviour. Overloads taking text reach
     * ToastHelper's showToast(Context, String), and those taking an id reach showToast(Context,
     * int).
     */
    public void showToastRes(Context context, int resId) {
        showToast(context, resId);
    }

    public void showText(Context context, String text) {
        showToast(context, text);
    }

    public void showTextRes(Context context, int resId) {
        showToast(context, resId);
    }

    public void showMessage(Context context, String text) {
        showToast(context, text);
    }

    public void showMessage(Context context, int resId) {
        showToast(context, resId);
    }

    public void showMessageRes(Context context, int resId) {
        showToast(context, resId);
    }

    public void showHint(Context context, String text) {
        showToast(context, text);
    }

    public void showHint(Context context, int resId) {
        showToast(context, resId);
    }

    /** The chat price hint (level decides its look), with its countdown and "don't ask again". */
    public void showNoticeAlertDialog(FragmentManager fm, String content, int level, int millis) {
        ChatPriceHintDialog dialog = new ChatPriceHintDialog();
        // millis is passed on as it is, with no conversion to seconds.
        dialog.setHintData(level, millis, content);
        // Shown through the fragment manager under the tag "chat_price_hint".
        dialog.show(fm, "chat_price_hint");
    }
}
