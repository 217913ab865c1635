// Stand-in for gzuliyujiang ColorPicker (not served by any registry): a hue (across) by saturation (down) gradient; a tap picks the hue and saturation for the brightness view.
package com.github.gzuliyujiang.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class ColorGradientView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float[] mHsv = {0f, 1f, 1f};
    private BrightnessGradientView mBrightnessGradientView;

    public ColorGradientView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBrightnessGradientView(BrightnessGradientView view) {
        mBrightnessGradientView = view;
    }

    public void setColor(int color) {
        Color.colorToHSV(color, mHsv);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        int[] hues = new int[7];
        for (int i = 0; i < 7; i++) {
            hues[i] = Color.HSVToColor(new float[]{i * 60f, 1f, 1f});
        }
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setShader(new LinearGradient(0, 0, w, 0, hues, null, Shader.TileMode.CLAMP));
        canvas.drawRect(0, 0, w, h, mPaint);
        mPaint.setShader(new LinearGradient(0, 0, 0, h, 0x00ffffff, Color.WHITE, Shader.TileMode.CLAMP));
        canvas.drawRect(0, 0, w, h, mPaint);
        mPaint.setShader(null);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(4);
        mPaint.setColor(Color.BLACK);
        canvas.drawCircle(mHsv[0] / 360f * w, (1 - mHsv[1]) * h, 12, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mHsv[0] = Math.max(0f, Math.min(1f, event.getX() / getWidth())) * 359.9f;
        mHsv[1] = 1 - Math.max(0f, Math.min(1f, event.getY() / getHeight()));
        invalidate();
        if (mBrightnessGradientView != null) {
            mBrightnessGradientView.setHueSaturation(mHsv[0], mHsv[1]);
        }
        return true;
    }
}
