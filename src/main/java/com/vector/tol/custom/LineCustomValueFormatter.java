/*
 * Formats line chart values with thousands grouping and up to a chosen number of decimal digits.
 */
package com.vector.tol.custom;

import com.github.mikephil.charting.formatter.DefaultValueFormatter;

import java.text.DecimalFormat;

public class LineCustomValueFormatter extends DefaultValueFormatter {

    /**
     * Constructor that specifies to how many digits the value should be
     * formatted.
     */
    public LineCustomValueFormatter(int digits) {
        super(digits);
    }

    /**
     * The superclass constructor calls setup, so this override sets the pattern that is used from
     * the start.
     */
    @Override
    public void setup(int digits) {
        this.mDecimalDigits = digits;
        // The suffix is "." plus one "#" per digit: 2 gives ".##", so 3.50 prints as 3.5; 0 gives
        // no suffix and whole numbers only.
        StringBuffer b = new StringBuffer();
        for (int i = 0; i < digits; i++) {
            if (i == 0)
                b.append(".");
            b.append("#");
        }
        mFormat = new DecimalFormat("###,###,###,##0" + b.toString());
    }
}
