// Stand-in for MPAndroidChart 3.1.0 (not served by any registry): the legend drawn under a chart.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
    public void setWordWrapEnabled(boolean enabled) {
        // The legend here is drawn on one line.
    }
}
