// Stand-in for EasyFloat 2.x (not served by any registry): adds a layout to the WindowManager as a draggable overlay window, kept by tag.
package com.lzf.easyfloat;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.lzf.easyfloat.enums.ShowPattern;
import com.lzf.easyfloat.enums.SidePattern;
import com.lzf.easyfloat.interfaces.OnFloatCallbacks;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps each shown overlay in a static map by tag, and show, hide and updateFloat find it there,
 * doing nothing for an unknown tag. There is no dismiss, so OnFloatCallbacks.dismiss is never
 * called.
 */
public class EasyFloat {
    private static final Map<String, FloatWindow> sWindows = new HashMap<>();

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static boolean isShow(String tag) {
        FloatWindow window = sWindows.get(tag);
        return window != null && window.getVisibility() == View.VISIBLE;
    }

    public static void show(String tag) {
        FloatWindow window = sWindows.get(tag);
        if (window == null) return;
        window.setVisibility(View.VISIBLE);
        if (window.mCallbacks != null) window.mCallbacks.show(window.getChildAt(0));
    }

    public static void hide(String tag) {
        FloatWindow window = sWindows.get(tag);
        if (window == null) return;
        window.setVisibility(View.GONE);
        if (window.mCallbacks != null) window.mCallbacks.hide(window.getChildAt(0));
    }

    public static void updateFloat(String tag, int x, int y) {
        FloatWindow window = sWindows.get(tag);
        if (window == null) return;
        window.mParams.x = x;
        window.mParams.y = y;
        window.mWindowManager.updateViewLayout(window, window.mParams);
    }

    public static class Builder {
        private final Context mContext;
        private String mTag;
        private SidePattern mSidePattern;
        private int mLayoutId;
        private int mGravity = Gravity.START;
        private int mOffsetX;
        private int mOffsetY;
        private OnFloatCallbacks mCallbacks;

        private Builder(Context context) {
            mContext = context;
        }

        public Builder setTag(String tag) {
            mTag = tag;
            return this;
        }

        /**
         * The argument is ignored, unlike the library, which can also show a window only in the
         * current activity, the foreground or the background.
         */
        public Builder setShowPattern(ShowPattern showPattern) {
            // ALL_TIME is the only pattern: the window stays until hidden.
            return this;
        }

        public Builder setSidePattern(SidePattern sidePattern) {
            mSidePattern = sidePattern;
            return this;
        }

        public Builder setLayout(int layoutId) {
            mLayoutId = layoutId;
            return this;
        }

        public Builder setGravity(int gravity, int offsetX, int offsetY) {
            mGravity = gravity;
            mOffsetX = offsetX;
            mOffsetY = offsetY;
            return this;
        }

        public Builder registerCallbacks(OnFloatCallbacks callbacks) {
            mCallbacks = callbacks;
            return this;
        }

        public void show() {
            FloatWindow window = new FloatWindow(mContext, this);
            try {
                window.mWindowManager.addView(window, window.mParams);
            } catch (RuntimeException e) {
                if (mCallbacks != null) mCallbacks.createdResult(false, e.getMessage(), null);
                return;
            }
            // A repeated tag replaces the map entry and leaves the older window added, whereas the
            // library rejects a repeated tag through createdResult(false, ...).
            sWindows.put(mTag, window);
            if (mCallbacks != null) mCallbacks.createdResult(true, null, window.getChildAt(0));
        }
    }

    private static class FloatWindow extends FrameLayout {
        final WindowManager mWindowManager;
        final WindowManager.LayoutParams mParams;
        final OnFloatCallbacks mCallbacks;
        private final SidePattern mSidePattern;
        private final int mTouchSlop;
        private float mLastX, mLastY;
        private boolean mDragging;

        FloatWindow(Context context, Builder builder) {
            super(context);
            LayoutInflater.from(context).inflate(builder.mLayoutId, this, true);
            mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            mParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, PixelFormat.TRANSLUCENT);
            mParams.gravity = Gravity.TOP | builder.mGravity;
            mParams.x = builder.mOffsetX;
            mParams.y = builder.mOffsetY;
            mCallbacks = builder.mCallbacks;
            mSidePattern = builder.mSidePattern;
            mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent event) {
            if (mCallbacks != null) mCallbacks.touchEvent(getChildAt(0), event);
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                mLastX = event.getRawX();
                mLastY = event.getRawY();
                mDragging = false;
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                mDragging = Math.hypot(event.getRawX() - mLastX, event.getRawY() - mLastY) > mTouchSlop;
            }
            return mDragging;
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            boolean fromRight = (Gravity.getAbsoluteGravity(mParams.gravity, getLayoutDirection()) & Gravity.RIGHT) == Gravity.RIGHT;
            if (event.getAction() == MotionEvent.ACTION_MOVE) {
                float dx = event.getRawX() - mLastX;
                mParams.x += (int) (fromRight ? -dx : dx);
                mParams.y += (int) (event.getRawY() - mLastY);
                mLastX = event.getRawX();
                mLastY = event.getRawY();
                mWindowManager.updateViewLayout(this, mParams);
                if (mCallbacks != null) mCallbacks.drag(getChildAt(0), event);
            } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                if (mSidePattern == SidePattern.AUTO_SIDE) {
                    int screenWidth = getResources().getDisplayMetrics().widthPixels;
                    int space = screenWidth - getWidth();
                    // Jumps straight to the nearer side, without the library's animation.
                    mParams.x = mParams.x < space / 2 ? 0 : space;
                    mWindowManager.updateViewLayout(this, mParams);
                }
                mDragging = false;
                if (mCallbacks != null) mCallbacks.dragEnd(getChildAt(0));
            }
            return true;
        }
    }
}
