/*
 * A factory picks the rule kind as an int code; check then reads the view's current text, trimmed
 * if asked, and passes switches on that code. range always trims and compares the parsed number
 * inclusively against min and max.
 */
package com.comm.lib.validate.rule;

import android.widget.TextView;

import androidx.annotation.StringRes;

import com.comm.lib.validate.core.ValidateException;

import java.util.regex.Pattern;

/**
 * One rule on a text field: non-empty, a mainland mobile number, a resident ID card number, or a
 * number within a range. check throws ValidateException with the given message when the rule fails.
 */
public final class TextValidator {
    private static final int REQUIRED = 0;
    private static final int PHONE = 1;
    private static final int ID_CARD = 2;
    private static final int RANGE = 3;
    private static final Pattern PHONE_PATTERN = Pattern.compile("1[3-9]\\d{9}");
    /**
     * Either 18 characters (17 digits then a digit or X) or 15 digits; only the 18-character form
     * gets a checksum.
     */
    private static final Pattern ID_PATTERN = Pattern.compile("\\d{17}[\\dXx]|\\d{15}");

    private final TextView view;
    private final boolean trim;
    private final int type;
    private double min;
    private double max;

    private TextValidator(TextView view, boolean trim, int type) {
        this.view = view;
        this.trim = trim;
        this.type = type;
    }

    public static TextValidator of(TextView view, boolean trim) {
        return new TextValidator(view, trim, REQUIRED);
    }

    public static TextValidator phone(TextView view, boolean trim) {
        return new TextValidator(view, trim, PHONE);
    }

    public static TextValidator idCard(TextView view, boolean trim) {
        return new TextValidator(view, trim, ID_CARD);
    }

    public static TextValidator range(TextView view, double min, double max) {
        TextValidator validator = new TextValidator(view, true, RANGE);
        validator.min = min;
        validator.max = max;
        return validator;
    }

    /**
     * Resolves the string resource through the view's context and defers to the String overload.
     */
    public void check(@StringRes int message) throws ValidateException {
        check(view.getContext().getString(message));
    }

    public void check(String message) throws ValidateException {
        if (!passes(trim ? view.getText().toString().trim() : view.getText().toString())) {
            throw new ValidateException(message);
        }
    }

    private boolean passes(String text) {
        switch (type) {
            case PHONE:
                return PHONE_PATTERN.matcher(text).matches();
            case ID_CARD:
                return ID_PATTERN.matcher(text).matches() && (text.length() == 15 || idChecksumValid(text));
            case RANGE:
                try {
                    // parseDouble also accepts forms such as 1e3 and surrounding blanks; text it
                    // cannot read fails the rule.
                    double value = Double.parseDouble(text);
                    return value >= min && value <= max;
                } catch (NumberFormatException e) {
                    return false;
                }
            default:
                // REQUIRED: any non-empty text passes; with trim, spaces alone fail.
                return !text.isEmpty();
        }
    }

    /** The 18th character is the ISO 7064 MOD 11-2 check of the first 17 digits. */
    private static boolean idChecksumValid(String id) {
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            // 2^(17-i) mod 11 gives the weights 7, 9, 10, 5, 8, 4, 2, 1 and so on for positions 0
            // upward.
            int weight = (1 << (17 - i)) % 11;
            sum += (id.charAt(i) - '0') * weight;
        }
        // The sum mod 11 indexes the table; e.g. a remainder of 2 expects X.
        char expected = "10X98765432".charAt(sum % 11);
        // Upper-casing lets a lowercase x match.
        return Character.toUpperCase(id.charAt(17)) == expected;
    }
}
