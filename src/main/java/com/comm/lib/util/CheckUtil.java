/*
 * Validates bank card numbers by length and the Luhn checksum.
 */
package com.comm.lib.util;

public final class CheckUtil {
    private CheckUtil() {
    }

    /** 12 to 19 digits passing the Luhn check. */
    public static boolean isBankCard(String number) {
        if (number == null || !number.matches("\\d{12,19}")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int digit = number.charAt(number.length() - 1 - i) - '0';
            // Doubles every second digit from the right, folding two-digit results; for example 7
            // becomes 14, then 5.
            if (i % 2 == 1) {
                digit *= 2;
                if (digit > 9) {
                    digit -= 9;
                }
            }
            sum += digit;
        }
        return sum % 10 == 0;
    }
}
