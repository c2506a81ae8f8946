package com.comm.lib.util;

import java.util.Locale;

public final class LocaleUtils {
    private LocaleUtils() {
    }

    /** The device language as a language tag, for the Accept-Language header. */
    public static String getLanguage() {
        // The form uses hyphens, for example "en-US", not "en_US".
        return Locale.getDefault().toLanguageTag();
    }
}
