/*
 * Labels pie slices with the entry value, read as minutes and shown as hours and minutes, placed
 * before the percentage text.
 */
package com.vector.tol.custom;

import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;

import java.text.DecimalFormat;

public class CustomValueFormatter extends PercentFormatter {
    public CustomValueFormatter() {
        // At most one decimal digit, with thousands grouped.
        mFormat = new DecimalFormat("###,###,##0.#");
    }

    @Override
    public String getPieLabel(float percentage, PieEntry pieEntry) {
        String pieLabel = super.getPieLabel(percentage, pieEntry);
        String valueLabel = "";
        int value = (int) pieEntry.getValue();
        // The int cast drops fractions; 135 yields "2h" with remainder 15, so "2h15m", while 120
        // yields "2h" alone and 0 yields an empty prefix.
        if (value >= 60) {
            valueLabel = value / 60 + "h";
            value = value % 60;
        }
        if (value > 0) {
            valueLabel += value + "m";
        }
        return valueLabel + " " + pieLabel + "%";
    }


}
