/*
 * A PopupWindow whose every constructor runs the same setup: a background drawable, an animation
 * style, outside-touch dismissal and focus. Callers create it directly or through instance, which
 * spans the full width. show places it at a fixed offset, and showBottom places it flush with the
 * bottom.
 */
package com.vector.tol.ui.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class CustomPopupWindow extends PopupWindow {
    public CustomPopupWindow(Context context) {
        super(context);
        init();
    }

    public CustomPopupWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomPopupWindow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public CustomPopupWindow(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    public CustomPopupWindow() {
        init();
    }

    /**
     * Full-width popup whose height fits its content.
     */
    public static CustomPopupWindow instance(View content) {
        CustomPopupWindow window = new CustomPopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        return window;
    }

    public CustomPopupWindow(View contentView) {
        super(contentView);
        init();
    }

    public CustomPopupWindow(int width, int height) {
        super(width, height);
        init();
    }

    public CustomPopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
        init();
    }

    public CustomPopupWindow(View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
        init();
    }

    public void show(View anchor, int gravity) {
        // The offsets of 100 and 100 are pixels measured from the edges that gravity selects.
        this.showAtLocation(anchor, gravity, 100, 100);
    }

    public void showBottom(View anchor) {
        this.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    private void init() {
        // On older Android releases, outside-touch dismissal works only when a background drawable
        // is set.
        setBackgroundDrawable(new BitmapDrawable());
        setAnimationStyle(com.vector.tol.R.style.AnimRightTop);
        setOutsideTouchable(true);
        setFocusable(true);
    }
}
