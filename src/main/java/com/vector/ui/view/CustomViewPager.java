/*
 * ViewPager whose swipe paging can be switched off; it starts disabled and setScrollable turns it
 * on or off.
 */
package com.vector.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * <p>
 * 自定义轮播控件
 * </p>
 */
public class CustomViewPager extends ViewPager {
    /**
     * Read only by the two touch methods, so paging by code is unaffected.
     */
    private boolean mScrollable;

    public CustomViewPager(Context context) {
        super(context);

        mScrollable = false;
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);

        mScrollable = false;
    }

    public void setScrollable(boolean scrollable) {
        mScrollable = scrollable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false keeps the pager from taking gestures, which leaves them to child views.
        if (mScrollable) return super.onInterceptTouchEvent(ev);
        else return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // When disabled the pager ignores touches and never drags pages.
        if (mScrollable) return super.onTouchEvent(ev);
        else return false;
    }
}
