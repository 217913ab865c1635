// Stand-in for CalendarView by huanghaibin (not served by any registry): a month grid; a tap selects a day and a horizontal swipe turns the month.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * Draws one month as a 7-by-7 grid, a Sunday-first weekday row and then week rows, and changes the
 * selection only through select. That clamps the day to the month's length, passes years outside
 * 1900 to 2099 to onCalendarOutOfRange without selecting, and otherwise stores, redraws and calls
 * onCalendarSelect. A tap gives isClick true; scrollToCalendar and a swipe wider than a quarter of
 * the view give false, and a swipe keeps the day, so 31 March becomes 30 April.
 */
public class CalendarView extends View {
    private static final String WEEK = "日一二三四五六";
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Calendar mSelected;
    private int mShowYear;
    private int mShowMonth;
    private OnCalendarSelectListener mListener;
    private float mDownX;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        java.util.Calendar now = java.util.Calendar.getInstance();
        mSelected = newCalendar(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1, now.get(java.util.Calendar.DAY_OF_MONTH));
        mShowYear = mSelected.getYear();
        mShowMonth = mSelected.getMonth();
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        mListener = listener;
    }

    public Calendar getSelectedCalendar() {
        return mSelected;
    }

    public void scrollToCalendar(int year, int month, int day) {
        select(year, month, day, false);
    }

    private static Calendar newCalendar(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        return calendar;
    }

    private static java.util.Calendar first(int year, int month) {
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return calendar;
    }

    private void select(int year, int month, int day, boolean isClick) {
        day = Math.min(day, first(year, month).getActualMaximum(java.util.Calendar.DAY_OF_MONTH));
        Calendar calendar = newCalendar(year, month, day);
        if (year < 1900 || year > 2099) {
            if (mListener != null) mListener.onCalendarOutOfRange(calendar);
            return;
        }
        mSelected = calendar;
        mShowYear = year;
        mShowMonth = month;
        invalidate();
        if (mListener != null) mListener.onCalendarSelect(calendar, isClick);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, resolveSize(width * 7 / 8, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellW = getWidth() / 7f, cellH = getHeight() / 7f, textOffset = mPaint.getTextSize() / 3;
        mPaint.setColor(Color.GRAY);
        for (int i = 0; i < 7; i++) {
            canvas.drawText(WEEK.substring(i, i + 1), cellW * (i + 0.5f), cellH / 2 + textOffset, mPaint);
        }
        java.util.Calendar first = first(mShowYear, mShowMonth);
        int offset = first.get(java.util.Calendar.DAY_OF_WEEK) - 1;
        int days = first.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        boolean selectedMonth = mSelected.getYear() == mShowYear && mSelected.getMonth() == mShowMonth;
        for (int day = 1; day <= days; day++) {
            int cell = offset + day - 1;
            float cx = cellW * (cell % 7 + 0.5f), cy = cellH * (cell / 7 + 1.5f);
            if (selectedMonth && day == mSelected.getDay()) {
                mPaint.setColor(0xff2196f3);
                canvas.drawCircle(cx, cy, Math.min(cellW, cellH) * 0.45f, mPaint);
                mPaint.setColor(Color.WHITE);
            } else {
                mPaint.setColor(Color.BLACK);
            }
            canvas.drawText(String.valueOf(day), cx, cy + textOffset, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mDownX = event.getX();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            float dx = event.getX() - mDownX;
            if (Math.abs(dx) > getWidth() / 4f) {
                int month = mShowMonth + (dx < 0 ? 1 : -1);
                int year = mShowYear + (month > 12 ? 1 : month < 1 ? -1 : 0);
                select(year, (month + 11) % 12 + 1, mSelected.getDay(), false);
            } else {
                int row = (int) (event.getY() / (getHeight() / 7f)) - 1;
                int day = row * 7 + (int) (event.getX() / (getWidth() / 7f)) - (first(mShowYear, mShowMonth).get(java.util.Calendar.DAY_OF_WEEK) - 1) + 1;
                if (row >= 0 && day >= 1 && day <= first(mShowYear, mShowMonth).getActualMaximum(java.util.Calendar.DAY_OF_MONTH)) {
                    select(mShowYear, mShowMonth, day, true);
                }
            }
        }
        return true;
    }

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }
}
