// Stand-in for MPAndroidChart 3.1.0 (not served by any registry): the slices of a pie.
package com.github.mikephil.charting.data;

import java.util.List;

public class PieDataSet extends DataSet<PieEntry> {
    public PieDataSet(List<PieEntry> values, String label) {
        super(values, label);
    }
}
