// Stand-in for MPAndroidChart 3.1.0 (not served by any registry): a view drawing each line data set as a polyline with circles and value labels.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike MPAndroidChart, this stub has no touch handling, so taps highlight nothing, the selection
 * listener is never called and there is no pinch zoom.
 */
public class LineChart extends Chart<LineData> {
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setDragEnabled(boolean enabled) {
        // This stand-in has no zoom, so there is nothing to drag.
    }

    @Override
    public void notifyDataSetChanged() {
        if (mData != null) mData.notifyDataChanged();
        super.notifyDataSetChanged();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mData == null) return;
        List<DataSet<?>> sets = new ArrayList<>();
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            sets.add((LineDataSet) mData.getDataSetByIndex(i));
        }
        float legend = drawLegendAndDescription(canvas, sets);
        float margin = dp(15);
        float left = getPaddingLeft() + margin, right = getWidth() - getPaddingRight() - margin;
        float top = getPaddingTop() + margin * 2, bottom = getHeight() - getPaddingBottom() - legend - margin;
        // The range always includes zero and ends at the data maximum, so y values from 40 to 80
        // give an axis from 0 to 80. The library instead fits the axis to the data, with 10% extra
        // space above and below.
        float yMin = Math.min(0, mData.getYMin()), yMax = Math.max(mData.getYMax(), yMin + 1);
        float xMin = mData.getXMin(), xRange = Math.max(mData.getXMax() - xMin, 1);
        float yScale = (bottom - top) / (yMax - yMin), xScale = (right - left) / xRange;
        mPaint.setStrokeWidth(dp(1));
        mPaint.setColor(0xff808080);
        drawYAxis(canvas, mAxisLeft, left, top, bottom, yMin, yMax, yScale, Paint.Align.RIGHT);
        drawYAxis(canvas, mAxisRight, right, top, bottom, yMin, yMax, yScale, Paint.Align.LEFT);
        // Only a plain line at the bottom, with no labels. The library's x axis sits at the top by
        // default and draws labels.
        if (mXAxis.isEnabled()) {
            mPaint.setColor(0xff808080);
            canvas.drawLine(left, bottom, right, bottom, mPaint);
        }
        for (DataSet<?> s : sets) {
            LineDataSet set = (LineDataSet) s;
            List<Entry> values = set.getValues();
            if (values.isEmpty()) continue;
            Path path = new Path();
            for (int i = 0; i < values.size(); i++) {
                float x = left + (values.get(i).getX() - xMin) * xScale, y = bottom - (values.get(i).getY() - yMin) * yScale;
                if (i == 0) path.moveTo(x, y);
                else path.lineTo(x, y);
            }
            mPaint.setColor(set.getColor(0));
            if (set.isDrawFilledEnabled()) {
                Path fill = new Path(path);
                fill.lineTo(left + (values.get(values.size() - 1).getX() - xMin) * xScale, bottom);
                fill.lineTo(left + (values.get(0).getX() - xMin) * xScale, bottom);
                fill.close();
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setAlpha(85);
                canvas.drawPath(fill, mPaint);
                mPaint.setAlpha(255);
            }
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(dp(set.getLineWidth()));
            canvas.drawPath(path, mPaint);
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setTextAlign(Paint.Align.CENTER);
            mPaint.setTextSize(dp(set.getValueTextSize()));
            float radius = dp(set.getCircleRadius());
            for (Entry e : values) {
                float x = left + (e.getX() - xMin) * xScale, y = bottom - (e.getY() - yMin) * yScale;
                mPaint.setColor(set.getColor(0));
                canvas.drawCircle(x, y, radius, mPaint);
                if (set.isDrawCircleHoleEnabled()) {
                    mPaint.setColor(0xffffffff);
                    canvas.drawCircle(x, y, radius / 2, mPaint);
                }
                if (set.isDrawValuesEnabled()) {
                    mPaint.setColor(set.getValueTextColor());
                    canvas.drawText(set.getValueFormatter().getFormattedValue(e.getY()), x, y - radius - dp(3), mPaint);
                }
            }
            mPaint.setTextAlign(Paint.Align.LEFT);
        }
    }

    private void drawYAxis(Canvas canvas, YAxis axis, float x, float top, float bottom, float yMin, float yMax, float yScale, Paint.Align align) {
        if (!axis.isEnabled()) return;
        float left = getPaddingLeft() + dp(15), right = getWidth() - getPaddingRight() - dp(15);
        mPaint.setColor(0xff808080);
        mPaint.setTextSize(dp(axis.getTextSize()));
        mPaint.setTextAlign(align);
        // Five evenly spaced labels, rounded to whole numbers, where the library defaults to six.
        for (int i = 0; i <= 4; i++) {
            float value = yMin + (yMax - yMin) * i / 4, y = bottom - (value - yMin) * yScale;
            if (axis.mDrawGridLines) canvas.drawLine(left, y, right, y, mPaint);
            if (axis.mDrawLabels) canvas.drawText(String.valueOf(Math.round(value)), x, y, mPaint);
        }
        mPaint.setTextAlign(Paint.Align.LEFT);
        if (axis.mDrawAxisLine) canvas.drawLine(x, top, x, bottom, mPaint);
        if (axis.mDrawZeroLine) canvas.drawLine(left, bottom + yMin * yScale, right, bottom + yMin * yScale, mPaint);
    }
}
