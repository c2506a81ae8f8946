/*
 * Puts plain text on the system clipboard under the label "text"; copy only passes its arguments
 * on to copyText.
 */
package com.meldatra.tmyl.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class ClipboardUtil {

    public static void copyText(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Setting the primary clip replaces whatever was on the clipboard before.
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    public static void copy(Context context, String text) {
        copyText(context, text);
    }
}
