/*
 * Insets every RecyclerView item by one pixel on each side, so neighbouring items end up two
 * pixels apart.
 */
package com.vector.tol.ui.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class WeekDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.left = 1;
        outRect.right = 1;
        outRect.top = 1;
        outRect.bottom = 1;
    }
}
