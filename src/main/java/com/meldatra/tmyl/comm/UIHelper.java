/*
 * Hands out the shared ToastHelper and one stateless Alerts instance that builds confirm dialogs.
 * getAlertHelper and getDialogHelper return the same object, and showAlert only forwards to
 * showConfirmDialog.
 */
package com.meldatra.tmyl.comm;

import android.app.AlertDialog;
import android.content.Context;
import android.text.Html;
import android.view.View;

/**
 * Toasts and confirm dialogs for the wallet screens.
 */
public class UIHelper {
    private static final Alerts ALERTS = new Alerts();

    public static ToastHelper getToastHelper() {
        return ToastHelper.getInstance();
    }

    public static Alerts getAlertHelper() {
        return ALERTS;
    }

    public static Alerts getDialogHelper() {
        return ALERTS;
    }

    /**
     * Keeps no fields, so the single ALERTS instance can be shared by every caller.
     */
    public static class Alerts {

        /** Shows title and (HTML) message; the confirm button dismisses and calls onConfirm, cancel only dismisses. */
        public AlertDialog showConfirmDialog(Context context, String title, String message, String cancel, String confirm,
                                             View.OnClickListener onConfirm) {
            AlertDialog dialog = new AlertDialog.Builder(context)
                    .setTitle(title)
                    .setMessage(Html.fromHtml(message))
                    .setNegativeButton(cancel, null)
                    .setPositiveButton(confirm, null)
                    .create();
            // The button is fetched inside the show listener because AlertDialog.getButton returns
            // null until the dialog is shown. Replacing its click listener drops the default
            // auto-dismiss, which is why dismiss is called here before onConfirm.
            dialog.setOnShowListener(d -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
                dialog.dismiss();
                if (onConfirm != null) onConfirm.onClick(v);
            }));
            dialog.show();
            return dialog;
        }

        public AlertDialog showAlert(Context context, String title, String message, String cancel, String confirm,
                                     View.OnClickListener onConfirm) {
            return showConfirmDialog(context, title, message, cancel, confirm, onConfirm);
        }
    }
}
