/*
 * Draws an activity grid. setEntities stores a list and invalidates, and onDraw lays entries out
 * in columns of seven, filling each box with its entity's color. A left column holds weekday
 * labels, and today's box gets an extra outline. With no entities, onDraw draws a centered row of
 * the five LivenessColor swatches instead. Sizes come from dp values converted once in init.
 */
package com.vector.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.vector.util.DimenUtils;

import java.util.List;

/**
 * <p>
 * 用户活跃度控件
 * </p>
 */
public class LivenessView extends View {
    /**
     * Shared for box fills and label text; its color is reset before each draw.
     */
    private Paint mBoxPaint;
    /**
     * Outline drawn over today's box in the darkest liveness color.
     */
    private Paint mTodayPaint;
    private int mBoxSize;
    private int mBoxRound;
    private int mBoxPadding;
    private List<LivenessEntity> mEntities;

    public LivenessView(Context context) {
        super(context);
        init(context);
    }

    public LivenessView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LivenessView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public LivenessView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        mBoxPaint = new Paint();

        mBoxPaint.setStyle(Paint.Style.FILL);
        mBoxPaint.setStrokeWidth(2.f);
        mBoxPaint.setColor(0xFF00BBD3);
        mBoxPaint.setAntiAlias(true);

        mTodayPaint = new Paint();

        mTodayPaint.setStyle(Paint.Style.STROKE);
        mTodayPaint.setStrokeWidth(4.f);
        mTodayPaint.setColor(LivenessColor.colors[LivenessColor.colors.length - 1]);
        mTodayPaint.setAntiAlias(true);

        // Converted once from dp; all layout arithmetic in onDraw uses these pixel values.
        mBoxSize = DimenUtils.dip2px(context, 12.f);
        mBoxRound = DimenUtils.dip2px(context, 1.5f);
        mBoxPadding = DimenUtils.dip2px(context, 3.f);
    }

    /**
     * Stores the reference without copying; later changes to the list show only after another
     * invalidate.
     */
    public void setEntities(List<LivenessEntity> entities) {
        mEntities = entities;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mEntities == null || mEntities.isEmpty()) {
            // Centers five boxes and four gaps: with width 300, box 36 and padding 9, left =
            // (300-180-36)/2 = 42.
            float left = (getMeasuredWidth() - mBoxSize * 5.f - mBoxPadding * (5 - 1)) / 2.f, top = 0.f, right, bottom = mBoxSize;

            for (int i = 0; i < LivenessColor.colors.length; i++) {
                right = left + mBoxSize;

                RectF rectF = new RectF(left, top, right, bottom);

                int color = LivenessColor.colors[i];

                mBoxPaint.setColor(color);
                canvas.drawRoundRect(rectF, mBoxRound, mBoxRound, mBoxPaint);

                left = right + mBoxPadding;
            }
        } else {
            // boxCount counts the columns that fit, with padding only between them. One column is
            // used for labels, so lastCount = (boxCount-1)*7 entries fit. With width 300, box 36
            // and padding 9: boxCount = 309/45 = 6, lastCount = 35, and leftMargin =
            // (300-216-45)/2 = 19.
            int width = getMeasuredWidth(), boxCount = (width + mBoxPadding) / (mBoxSize + mBoxPadding), startIndex = 0, lastCount = boxCount * 7 - 7, leftMargin = (width - mBoxSize * boxCount - (boxCount - 1) * mBoxPadding) / 2;

            // A list longer than the grid loses its front entries: with 50 entries and lastCount
            // 35, drawing starts at index 15.
            if (lastCount < mEntities.size()) {
                startIndex = mEntities.size() - lastCount;
            }

            // mBoxPadding / 2 is integer division, so an odd padding loses half a pixel.
            float left = 0.f, top = mBoxPadding / 2, right, bottom = top + mBoxSize;

            LivenessEntity entity = null;

            int row = 0, size = mEntities.size();

            mBoxPaint.setColor(0xFFA9A9A9);
            // Each label's baseline sits a quarter box above its row bottom, and bottom moves down
            // one box plus padding per label.
            mBoxPaint.setTextSize(DimenUtils.dip2px(getContext(), 10.f));

            // 第一列绘制星期标签
            canvas.drawText("一", left, bottom - mBoxSize / 4, mBoxPaint);
            bottom += mBoxSize + mBoxPadding;
            canvas.drawText("二", left, bottom - mBoxSize / 4, mBoxPaint);
            bottom += mBoxSize + mBoxPadding;
            canvas.drawText("三", left, bottom - mBoxSize / 4, mBoxPaint);
            bottom += mBoxSize + mBoxPadding;
            canvas.drawText("四", left, bottom - mBoxSize / 4, mBoxPaint);
            bottom += mBoxSize + mBoxPadding;
            canvas.drawText("五", left, bottom - mBoxSize / 4, mBoxPaint);
            bottom += mBoxSize + mBoxPadding;
            canvas.drawText("六", left, bottom - mBoxSize / 4, mBoxPaint);
            bottom += mBoxSize + mBoxPadding;
            canvas.drawText("日", left, bottom - mBoxSize / 4, mBoxPaint);

            top = mBoxPadding / 2;
            // The first data column starts one column plus leftMargin to the right of the labels.
            left += mBoxSize + mBoxPadding + leftMargin;
            right = left + mBoxSize;
            bottom = top + mBoxSize;

            for (int i = startIndex; i < size; i++) {
                // After seven boxes, the previous entity's x text, if any, is drawn below the
                // finished column before moving one column right.
                if (row == 7) {
                    String week = entity.getX();

                    if (week != null) {
                        mBoxPaint.setColor(0xFFA9A9A9);
                        mBoxPaint.setTextSize(DimenUtils.dip2px(getContext(), 10.f));
                        canvas.drawText(week, left, bottom, mBoxPaint);
                    }

                    row = 0;
                    top = mBoxPadding / 2;
                    bottom = top + mBoxSize;
                    left += mBoxSize + mBoxPadding;
                    right += mBoxSize + mBoxPadding;
                }

                entity = mEntities.get(i);

                RectF rectF = new RectF(left, top, right, bottom);

                mBoxPaint.setColor(entity.getColor());
                canvas.drawRoundRect(rectF, mBoxRound, mBoxRound, mBoxPaint);

                // Today's box is drawn twice: first the fill, then the stroke outline on the same
                // rect.
                if (entity.isToday()) canvas.drawRoundRect(rectF, mBoxRound, mBoxRound, mTodayPaint);

                top = bottom + mBoxPadding;
                bottom = top + mBoxSize;

                row++;
            }
        }
    }

    /**
     * Data for one grid cell; onDraw reads only color, today and x.
     */
    public static class LivenessEntity {
        private boolean today;
        private int color, coinDate;
        private String x, y;

        public LivenessEntity() {
        }

        public LivenessEntity(int color) {
            this.color = color;
        }

        public int getCoinDate() {
            return coinDate;
        }

        public void setCoinDate(int coinDate) {
            this.coinDate = coinDate;
        }

        public int getColor() {
            return color;
        }

        public void setColor(int color) {
            this.color = color;
        }

        public String getX() {
            return x;
        }

        public void setX(String x) {
            this.x = x;
        }

        public String getY() {
            return y;
        }

        public void setY(String y) {
            this.y = y;
        }

        public boolean isToday() {
            return today;
        }

        public void setToday(boolean today) {
            this.today = today;
        }
    }
}
