// Stand-in for MPAndroidChart 3.1.0 (not served by any registry): turns chart values into label text.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.data.PieEntry;

public abstract class ValueFormatter {
    public abstract String getFormattedValue(float value);

    public String getPieLabel(float value, PieEntry pieEntry) {
        return getFormattedValue(value);
    }
}
