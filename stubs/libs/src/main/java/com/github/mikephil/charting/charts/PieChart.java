// Stand-in for MPAndroidChart 3.1.0 (not served by any registry): a view drawing the pie data set as arcs in its colours, with a hole, centre text and value labels; a tap reports the slice.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.Collections;
import java.util.List;

public class PieChart extends Chart<PieData> {
    private boolean mDrawEntryLabels = true;
    private boolean mUsePercentValues;
    private CharSequence mCenterText = "";
    private float mCenterTextSize = 12f;
    private final RectF mCircle = new RectF();

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRotationEnabled(boolean enabled) {
        // This stand-in does not rotate the pie by dragging.
    }

    public void setDrawEntryLabels(boolean enabled) {
        mDrawEntryLabels = enabled;
    }

    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
    }

    public void setCenterText(CharSequence text) {
        mCenterText = text == null ? "" : text;
        invalidate();
    }

    public void setCenterTextSize(float size) {
        mCenterTextSize = size;
    }

    private float total(List<PieEntry> values) {
        float total = 0;
        for (PieEntry e : values) total += e.getValue();
        return total;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mData == null) return;
        PieDataSet set = mData.getDataSet();
        // One legend entry for the whole data set, under its label. The library's pie legend
        // instead lists each slice with its entry label and colour.
        float legend = drawLegendAndDescription(canvas, Collections.singletonList(set));
        float w = getWidth() - getPaddingLeft() - getPaddingRight(), h = getHeight() - getPaddingTop() - getPaddingBottom() - legend;
        float radius = Math.min(w, h) / 2 - dp(5), cx = getPaddingLeft() + w / 2, cy = getPaddingTop() + h / 2;
        mCircle.set(cx - radius, cy - radius, cx + radius, cy + radius);
        List<PieEntry> values = set.getValues();
        float total = total(values), angle = 270;
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < values.size() && total > 0; i++) {
            PieEntry e = values.get(i);
            float sweep = e.getValue() / total * 360;
            mPaint.setColor(set.getColor(i));
            canvas.drawArc(mCircle, angle, sweep, true, mPaint);
            double mid = Math.toRadians(angle + sweep / 2);
            float lx = cx + (float) Math.cos(mid) * radius * 0.75f, ly = cy + (float) Math.sin(mid) * radius * 0.75f;
            mPaint.setTextSize(dp(set.getValueTextSize()));
            mPaint.setColor(set.getValueTextColor());
            if (set.isDrawValuesEnabled() && sweep > 0) {
                float value = mUsePercentValues ? e.getValue() / total * 100 : e.getValue();
                canvas.drawText(set.getValueFormatter().getPieLabel(value, e), lx, ly, mPaint);
            }
            if (mDrawEntryLabels && e.getLabel() != null && sweep > 0) {
                canvas.drawText(e.getLabel(), lx, ly + mPaint.getTextSize(), mPaint);
            }
            angle += sweep;
        }
        mPaint.setColor(0xffffffff);
        // Only the white hole at half the radius. By default the library also draws a translucent
        // ring around it, out to 55% of the radius.
        canvas.drawCircle(cx, cy, radius * 0.5f, mPaint);
        mPaint.setColor(0xff000000);
        mPaint.setTextSize(dp(mCenterTextSize));
        String[] lines = mCenterText.toString().split("\n", -1);
        float lineHeight = mPaint.getFontSpacing(), y = cy - lineHeight * (lines.length - 1) / 2 + mPaint.getTextSize() / 3;
        for (String line : lines) {
            canvas.drawText(line, cx, y, mPaint);
            y += lineHeight;
        }
        mPaint.setTextAlign(Paint.Align.LEFT);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || mData == null) return false;
        if (event.getAction() == MotionEvent.ACTION_UP && mSelectionListener != null) {
            float dx = event.getX() - mCircle.centerX(), dy = event.getY() - mCircle.centerY();
            double distance = Math.hypot(dx, dy);
            List<PieEntry> values = mData.getDataSet().getValues();
            float total = total(values);
            if (distance > mCircle.width() / 4 && distance <= mCircle.width() / 2 && total > 0) {
                float angle = (float) ((Math.toDegrees(Math.atan2(dy, dx)) + 90 + 360) % 360), start = 0;
                for (int i = 0; i < values.size(); i++) {
                    start += values.get(i).getValue() / total * 360;
                    if (angle < start) {
                        // Each tap on a slice is reported, but the slice is not drawn highlighted.
                        // Unlike in the library, a second tap on the same slice does not clear the
                        // selection.
                        mSelectionListener.onValueSelected(values.get(i), new Highlight(i, 0));
                        return true;
                    }
                }
            }
            mSelectionListener.onNothingSelected();
        }
        return true;
    }
}
