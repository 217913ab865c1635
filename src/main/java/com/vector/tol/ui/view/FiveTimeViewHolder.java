/*
 * Shows up to five category icons, based on a list of category ids, inside a container that is
 * inflated and attached to the given root. Each id maps to a child of the container counted back
 * from FiveTimeCategory.MAX and gets that category's bottom-style image; the highest id is then
 * redrawn with its main image. setCategoryIds decides whether a redraw is needed, and update does
 * the drawing and can also be called directly.
 */
package com.vector.tol.ui.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.vector.tol.databinding.FiveTimeBinding;
import com.vector.tol.manager.FiveTimeCategory;

import java.util.ArrayList;
import java.util.List;

public class FiveTimeViewHolder {

    private final FiveTimeBinding mBinding;
    private final Context mContext;
    private List<Long> mCategoryIds;

    public FiveTimeViewHolder(Context context, ViewGroup root, List<Long> categoryIds) {
        mContext = context;
        mBinding = FiveTimeBinding.inflate(LayoutInflater.from(context), root, true);
        // A null list is stored as an empty list, so update and setCategoryIds can iterate over it
        // and call equals without checks.
        mCategoryIds = categoryIds == null ? new ArrayList<>() : categoryIds;
        update();
    }

    public void setCategoryIds(List<Long> categoryIds) {
        // The same list object is redrawn, since its contents may have changed in place.
        if (mCategoryIds == categoryIds) {
            // The stored list is never null, so equals below can always be called on it.
            update();
        } else if (mCategoryIds.equals(categoryIds)) {
            // 内容相同，只更新引用，无需刷新
            mCategoryIds = categoryIds;
        } else {
            // A null argument reaches this branch because equals(null) is false, and it is stored
            // as an empty list.
            mCategoryIds = categoryIds == null ? new ArrayList<>() : categoryIds;
            update();
        }
    }

    public List<Long> getCategoryIds() {
        return mCategoryIds;
    }

    /**
     * Hides the five named icons first, so only icons for ids in the current list end up visible.
     */
    public void update() {
        mBinding.survivalTime.setVisibility(View.GONE);
        mBinding.valueTime.setVisibility(View.GONE);
        mBinding.flowTime.setVisibility(View.GONE);
        mBinding.funTime.setVisibility(View.GONE);
        mBinding.charmingTime.setVisibility(View.GONE);

        long maxId = 0;
        for (Long l : mCategoryIds) {
            maxId = Math.max(maxId, l);
            // An id equal to MAX lands on child 0 and MAX - 1 on child 1; ids outside the
            // container's range give a null child from getChildAt and are skipped.
            int index = (int) (FiveTimeCategory.MAX - l);
            ImageView iv = (ImageView) mBinding.fiveTimeContainer.getChildAt(index);
            if (iv != null) {
                iv.setImageResource(FiveTimeCategory.getBottomResourceId(l));
                iv.setVisibility(View.VISIBLE);
            }
        }

        // maxId starts at 0, so an empty list or ids that are all zero or below leave every icon in
        // its bottom style.
        if (maxId > 0) {
            int index = (int) (FiveTimeCategory.MAX - maxId);
            ImageView iv = (ImageView) mBinding.fiveTimeContainer.getChildAt(index);
            if (iv != null) {
                iv.setImageResource(FiveTimeCategory.getResourceId(maxId));
            }
        }
    }
}
