/*
 * Zero test for BigDecimal that counts null as zero.
 */
package com.vector.tol.util;

import java.math.BigDecimal;

public class BigDecimalUtils {

    public static boolean isZero(BigDecimal decimal) {
        if (decimal == null) {
            return true;
        }
        // equals also compares scale, so zero is first set to the input's scale: 0.00 then matches
        // zero at scale 2, which BigDecimal.ZERO.equals would reject.
        BigDecimal zero = new BigDecimal(0).setScale(decimal.scale(), BigDecimal.ROUND_UP);
        return zero.equals(decimal);
    }

}
