// Stand-in for MPAndroidChart 3.1.0 (not served by any registry): the x axis, drawn as a base line when enabled.
package com.github.mikephil.charting.components;

/**
 * No position, labels or grid here; MPAndroidChart's x axis has all three.
 */
public class XAxis extends ComponentBase {
}
