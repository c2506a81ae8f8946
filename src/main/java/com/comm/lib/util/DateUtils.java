/*
 * Formats timestamps with a new SimpleDateFormat per call and computes a whole-year age from a
 * birth date string.
 */
package com.comm.lib.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class DateUtils {
    private DateUtils() {
    }

    public static String format(long millis, String pattern) {
        return formatDate(new Date(millis), pattern);
    }

    public static String formatDate(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /** Whole years from a yyyy-MM-dd birth date to today, as text; empty when unreadable. */
    public static String getAge(String birthDate) {
        try {
            Calendar birth = Calendar.getInstance();
            birth.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(birthDate));
            Calendar today = Calendar.getInstance();
            int age = today.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
            // Moves the birth date to this year's birthday; if that is still ahead, a year comes
            // off, e.g. born in December and checked in June of a year 24 later gives 23.
            birth.add(Calendar.YEAR, age);
            if (birth.after(today)) {
                age--;
            }
            // Clamps a birth date in the future to 0.
            return String.valueOf(Math.max(age, 0));
        } catch (ParseException | NullPointerException e) {
            return "";
        }
    }
}
