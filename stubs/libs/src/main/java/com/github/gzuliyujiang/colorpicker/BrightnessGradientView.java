// Stand-in for gzuliyujiang ColorPicker (not served by any registry): a black-to-colour brightness gradient; it reports the colour a person taps or picks above.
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

public class BrightnessGradientView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float[] mHsv = {0f, 1f, 1f};
    private OnColorChangedListener mListener;

    public BrightnessGradientView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnColorChangedListener(OnColorChangedListener listener) {
        mListener = listener;
    }

    public void setColor(int color) {
        Color.colorToHSV(color, mHsv);
        invalidate();
    }

    void setHueSaturation(float hue, float saturation) {
        mHsv[0] = hue;
        mHsv[1] = saturation;
        changed();
    }

    private void changed() {
        invalidate();
        if (mListener != null) {
            mListener.onColorChanged(this, Color.HSVToColor(mHsv));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        int full = Color.HSVToColor(new float[]{mHsv[0], mHsv[1], 1f});
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setShader(new LinearGradient(0, 0, w, 0, Color.BLACK, full, Shader.TileMode.CLAMP));
        canvas.drawRect(0, 0, w, h, mPaint);
        mPaint.setShader(null);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(4);
        mPaint.setColor(Color.WHITE);
        float x = mHsv[2] * w;
        canvas.drawLine(x, 0, x, h, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mHsv[2] = Math.max(0f, Math.min(1f, event.getX() / getWidth()));
        changed();
        return true;
    }

    public interface OnColorChangedListener {
        void onColorChanged(BrightnessGradientView view, int color);
    }
}
