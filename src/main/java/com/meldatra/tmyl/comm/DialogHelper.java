/*
 * One shared instance that is an AppDialogs, so callers reach the inherited dialogs and the ones
 * added here through the same object. Every helper-named getter returns that instance, and every
 * toast-named getter returns ToastHelper's instance. init must be called with some context before
 * getAppContext is used, or getAppContext returns null; GroupManager opens its database with that
 * context. The confirm overloads here all end in AppDialogs' seven-argument showConfirmDialog.
 */
package com.meldatra.tmyl.comm;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.widget.dialog.AppDialogs;

import java.util.Calendar;

/**
 * The app's dialogs and toasts for every screen: AppDialogs' dialogs, a few plain ones its callers
 * name besides, and the application context for code that runs outside a screen. The sub-helper
 * getters are the names callers use for the same two objects.
 */
public class DialogHelper extends AppDialogs {
    private static final DialogHelper INSTANCE = new DialogHelper();
    /**
     * Holds the application context, so it outlives whatever screen was passed to init.
     */
    private static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static DialogHelper getInstance() {
        return INSTANCE;
    }

    /**
     * This getter and every other DialogHelper getter down to getCityPicker return the same object
     * as getInstance.
     */
    public static DialogHelper getAppDialogs() {
        return INSTANCE;
    }

    public static DialogHelper getAppDialog() {
        return INSTANCE;
    }

    public static DialogHelper getDialogs() {
        return INSTANCE;
    }

    public static DialogHelper getAlert() {
        return INSTANCE;
    }

    public static DialogHelper dialog() {
        return INSTANCE;
    }

    public static DialogHelper getCommonDialog() {
        return INSTANCE;
    }

    public static DialogHelper getCommonDialogs() {
        return INSTANCE;
    }

    public static DialogHelper getPickerDialogs() {
        return INSTANCE;
    }

    public static DialogHelper getCityPicker() {
        return INSTANCE;
    }

    /**
     * Returns the same ToastHelper instance as getToaster, getToasts, toast and getMessageHelper.
     */
    public static ToastHelper getToast() {
        return ToastHelper.getInstance();
    }

    public static ToastHelper getToaster() {
        return ToastHelper.getInstance();
    }

    public static ToastHelper getToasts() {
        return ToastHelper.getInstance();
    }

    public static ToastHelper toast() {
        return ToastHelper.getInstance();
    }

    public static ToastHelper getMessageHelper() {
        return ToastHelper.getInstance();
    }

    public void showConfirmDialog(Context context, String title, String content, String cancelBtn, String confirmBtn, View.OnClickListener confirmClick) {
        // Two-button form: the cancel label is passed on, and null goes in the sixth argument's
        // place.
        showConfirmDialog(context, title, content, cancelBtn, confirmBtn, null, confirmClick);
    }

    /** One button only. */
    public void showConfirmDialog(Context context, String title, String content, String confirmBtn, View.OnClickListener confirmClick) {
        // Passes null both for the cancel label and for the sixth argument.
        showConfirmDialog(context, title, content, null, confirmBtn, null, confirmClick);
    }

    public void showMessage(Context context, String title, String content) {
        // Shows only a confirm button, labelled from R.string.confirm, with no click listener.
        showConfirmDialog(context, title, content, context.getString(R.string.confirm), null);
    }

    /** A notice from the server about the account; status tells which, the text says it. */
    public void showStatusDialog(Activity activity, int status, String content) {
        showAccountNoticeDialog(activity, content);
    }

    public void showAccountNoticeDialog(Activity activity, String content) {
        // A null activity shows nothing.
        if (activity != null) {
            showConfirmDialog(activity, null, content, activity.getString(R.string.confirm), null);
        }
    }

    public void showExitDialog(Context context, View.OnClickListener exit) {
        // exit is wired to the confirm button; the cancel button gets no listener of its own.
        showConfirmDialog(context, context.getString(R.string.hint), context.getString(R.string.start_exit_pay_hint),
                context.getString(R.string.cancel), context.getString(R.string.confirm), exit);
    }

    /** Asked when a payment page is left: whether the payment went through is for the service to say. */
    public void showService(Context context, View.OnClickListener close) {
        showConfirmDialog(context, context.getString(R.string.hint), context.getString(R.string.start_pay_result_hint),
                context.getString(R.string.confirm), close);
    }

    public void showNoticeAlert(Context context, String content, String checkText, String confirmBtn, long millis) {
        // Converts milliseconds to whole seconds by integer division, so 5500 ms gives 5.
        showCountDownDialog(context, null, content, millis / 1000, false, null);
    }

    /** Shows itself; dismiss it when the work is done. */
    public Dialog createLoadingDialog(Context context, String text) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(text);
        // Not cancelable, so back or an outside tap cannot close it; the caller must dismiss it.
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }

    /** A date picker; type, whose first three flags are year, month and day, is always a date. */
    public Dialog showTimePicker(Context context, OnTimeSelectListener listener, boolean[] type, Calendar start, Calendar end) {
        // The picker opens on end when one is given, and on today otherwise.
        Calendar shown = end == null ? Calendar.getInstance() : end;
        DatePickerDialog dialog = new DatePickerDialog(context, (picker, year, month, day) -> {
            Calendar picked = Calendar.getInstance();
            // Only year, month and day are replaced, so the picked Date keeps the current time of
            // day. The month is 0-based, as both Calendar and the picker use it.
            picked.set(year, month, day);
            listener.onTimeSelect(picked.getTime(), picker);
        }, shown.get(Calendar.YEAR), shown.get(Calendar.MONTH), shown.get(Calendar.DAY_OF_MONTH));
        if (start != null) {
            // Both bounds are in epoch milliseconds, and each applies only when given.
            dialog.getDatePicker().setMinDate(start.getTimeInMillis());
        }
        if (end != null) {
            dialog.getDatePicker().setMaxDate(end.getTimeInMillis());
        }
        dialog.show();
        return dialog;
    }

    public Dialog showListDialog(Context context, String title, String[] items, AdapterView.OnItemClickListener listener) {
        ListView list = new ListView(context);
        list.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, items));
        // show() runs before the click listener is set, so the listener can refer to the dialog.
        AlertDialog dialog = new AlertDialog.Builder(context).setTitle(title).setView(list).show();
        list.setOnItemClickListener((parent, view, position, id) -> {
            // The dialog is dismissed before the callback runs, so the callback may open another
            // dialog.
            dialog.dismiss();
            listener.onItemClick(parent, view, position, id);
        });
        return dialog;
    }

    /** The matchmaker recruit result: its tasks, and the upgrade when they are done. */
    public void showSubmitDialog(androidx.fragment.app.FragmentManager fm, com.meldatra.tmyl.view.widget.dialog.MatcherRecruitDialog.SuccessListener listener) {
        com.meldatra.tmyl.view.widget.dialog.MatcherRecruitDialog dialog = new com.meldatra.tmyl.view.widget.dialog.MatcherRecruitDialog();
        dialog.setSuccessListener(listener);
        // The tag "MatcherRecruitDialog" names this dialog in the fragment manager.
        dialog.show(fm, "MatcherRecruitDialog");
    }
}
