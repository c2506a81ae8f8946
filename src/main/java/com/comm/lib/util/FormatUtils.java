package com.comm.lib.util;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public final class FormatUtils {
    private FormatUtils() {
    }

    /** An amount with two decimals, cut (not rounded up) so it never shows more than there is. */
    public static String formatNumber(double value) {
        // Locale.US keeps a dot as the decimal separator on every device.
        DecimalFormat format = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
        // 1.999 shows as "1.99", not "2.00".
        format.setRoundingMode(RoundingMode.DOWN);
        return format.format(value);
    }
}
