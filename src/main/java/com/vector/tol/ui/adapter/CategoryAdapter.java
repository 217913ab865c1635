/*
 * Binds each CoinCategory to a category_item row: a swatch tinted with the category color, its
 * description, and child-click registration for the delete, top and swatch views.
 */
package com.vector.tol.ui.adapter;

import android.content.res.ColorStateList;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vector.tol.R;
import com.vector.tol.greendao.model.CoinCategory;

import java.util.List;

public class CategoryAdapter extends BaseQuickAdapter<CoinCategory, BaseViewHolder> {
    public CategoryAdapter(List<CoinCategory> data) {
        super(R.layout.category_item, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, CoinCategory coinCategory) {
        int alpha = coinCategory.getAlpha();
        int color = coinCategory.getColor();
        // Puts alpha in the top byte over color; for example, alpha 0xFF and color 0x3366CC give
        // 0xFF3366CC. The single empty state set matches every view state.
        ColorStateList colorStateList = new ColorStateList(new int[][]{new int[0]}, new int[]{(alpha << 24) | color});
        holder.getView(R.id.color_view).setBackgroundTintList(colorStateList);
        holder.setText(R.id.description, coinCategory.getDescription());
        holder.addOnClickListener(R.id.delete);
        holder.addOnClickListener(R.id.top);
        holder.addOnClickListener(R.id.color_view);
    }
}
