// Stand-in for MPAndroidChart 3.1.0 (not served by any registry): the type line data sets are listed under in LineData.
package com.github.mikephil.charting.interfaces.datasets;

public interface ILineDataSet {
}
