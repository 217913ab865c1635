// Stand-in for MPAndroidChart 3.1.0 (not served by any registry): base chart view holding its data, legend, description and touch flags.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.List;

public abstract class Chart<D> extends View {
    protected D mData;
    protected final Legend mLegend = new Legend();
    protected final Description mDescription = new Description();
    protected boolean mTouchEnabled = true;
    protected OnChartValueSelectedListener mSelectionListener;
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Stores the data and redraws at once. In MPAndroidChart, setData also gives the data sets a
     * default value formatter and recomputes the chart, but nothing is shown until invalidate() is
     * called.
     */
    public void setData(D data) {
        mData = data;
        invalidate();
    }

    public D getData() {
        return mData;
    }

    /**
     * Here this only redraws. The library's version recomputes ranges, axes and legend without
     * redrawing, so callers there follow it with invalidate().
     */
    public void notifyDataSetChanged() {
        invalidate();
    }

    public Legend getLegend() {
        return mLegend;
    }

    public Description getDescription() {
        return mDescription;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        mSelectionListener = listener;
    }

    protected float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /** Draws the legend (one colour box and label per data set) and the description; returns the height the legend takes at the bottom. */
    protected float drawLegendAndDescription(Canvas canvas, List<? extends DataSet<?>> sets) {
        float used = 0;
        if (mLegend.isEnabled()) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setTextSize(dp(mLegend.getTextSize()));
            float box = dp(8), x = getPaddingLeft() + dp(5);
            used = mPaint.getTextSize() + dp(10);
            float y = getHeight() - getPaddingBottom() - dp(5);
            for (DataSet<?> set : sets) {
                if (set.getLabel() == null) continue;
                mPaint.setColor(set.getColor(0));
                canvas.drawRect(x, y - box, x + box, y, mPaint);
                x += box + dp(4);
                mPaint.setColor(0xff000000);
                canvas.drawText(set.getLabel(), x, y, mPaint);
                x += mPaint.measureText(set.getLabel()) + dp(10);
            }
        }
        if (mDescription.isEnabled() && mDescription.getText() != null) {
            mPaint.setColor(0xff000000);
            mPaint.setTextSize(dp(mDescription.getTextSize()));
            mPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(mDescription.getText(), getWidth() - getPaddingRight() - dp(5), getHeight() - getPaddingBottom() - used - dp(5), mPaint);
            mPaint.setTextAlign(Paint.Align.LEFT);
        }
        return used;
    }
}
