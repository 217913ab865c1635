/*
 * A check box whose click can be vetoed. performClick first asks an optional listener, and when
 * the listener returns true the click is reported as handled without calling the superclass, so
 * the box does not toggle.
 */
package com.vector.tol.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

public class InterceptCheckBox extends AppCompatCheckBox {

    private OnInterceptListener mOnInterceptListener;

    public InterceptCheckBox(Context context) {
        super(context);
    }

    public InterceptCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InterceptCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean performClick() {
        if (mOnInterceptListener != null && mOnInterceptListener.onIntercept()) {
            return true;
        } else {
            return super.performClick();
        }
    }

    public void setOnInterceptListener(OnInterceptListener listener) {
        mOnInterceptListener = listener;
    }

    /**
     * Return true to block the click; return false to let the box toggle as usual.
     */
    public interface OnInterceptListener {
        boolean onIntercept();
    }
}
