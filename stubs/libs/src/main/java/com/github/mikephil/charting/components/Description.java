// Stand-in for MPAndroidChart 3.1.0 (not served by any registry): the description text drawn in a chart's corner.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
    private String mText = "Description Label";

    public void setText(String text) {
        mText = text;
    }

    public String getText() {
        return mText;
    }
}
