// Stand-in for MPAndroidChart 3.1.0 (not served by any registry): a y axis with its line, zero line, grid lines and labels.
package com.github.mikephil.charting.components;

public class YAxis extends ComponentBase {
    public boolean mDrawAxisLine = true;
    public boolean mDrawZeroLine = false;
    public boolean mDrawGridLines = true;
    public boolean mDrawLabels = true;

    public void setDrawAxisLine(boolean enabled) {
        mDrawAxisLine = enabled;
    }

    public void setDrawZeroLine(boolean enabled) {
        mDrawZeroLine = enabled;
    }

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    public void setDrawLabels(boolean enabled) {
        mDrawLabels = enabled;
    }
}
