// Stand-in for MPAndroidChart 3.1.0 (not served by any registry): formats values with a fixed number of decimal digits.
package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;

public class DefaultValueFormatter extends ValueFormatter {
    protected DecimalFormat mFormat;
    protected int mDecimalDigits;

    public DefaultValueFormatter(int digits) {
        setup(digits);
    }

    public void setup(int digits) {
        mDecimalDigits = digits;
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < digits; i++) {
            b.append(i == 0 ? ".0" : "0");
        }
        mFormat = new DecimalFormat("###,###,###,##0" + b);
    }

    @Override
    public String getFormattedValue(float value) {
        return mFormat.format(value);
    }
}
