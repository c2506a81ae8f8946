package com.comm.lib.util;

import android.text.TextUtils;

public final class StringUtils {
    private StringUtils() {
    }

    /** The value as highlighted HTML, for Html.fromHtml. */
    public static String toHtml(String value) {
        // htmlEncode escapes <, > and & so the value shows as text. A null value shows as "null".
        return "<font color='#FF4E6A'>" + TextUtils.htmlEncode(String.valueOf(value)) + "</font>";
    }

    /** The first maxLength characters of text. */
    public static String truncate(String text, int maxLength) {
        // Null, and text at or under maxLength, come back unchanged.
        return text != null && text.length() > maxLength ? text.substring(0, maxLength) : text;
    }
}
