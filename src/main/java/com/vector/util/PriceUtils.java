/*
 * Helpers for BigDecimal prices: a check against a one-cent threshold, and plain-notation text.
 */
package com.vector.util;

import java.math.BigDecimal;

public final class PriceUtils {
    public static boolean hasPrice(BigDecimal d) {
        if (d == null) {
            return true;
        }
        if (d.compareTo(new BigDecimal("0.01")) < 0) {
            return false;
        } else {
            return true;
        }
    }

    public static String toString(BigDecimal d) {
        if (d == null) {
            return "";
        }

        // Trailing zeros are stripped and no exponent is used: 12.500 becomes "12.5" and 1E+2
        // becomes "100".
        return d.stripTrailingZeros().toPlainString();
    }
}
