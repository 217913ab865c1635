/*
 * Renders CustomMultiItem wrappers in which only item type 1 is registered and handled, as a Goal
 * drawn with moment_item. Each goal row shows its name, which is replaced by a placeholder label
 * when the local status is 0 or -1. A badge appears for goal statuses 1 and 2. The adapter starts
 * with no data, so items must be supplied later through the base adapter.
 */
package com.vector.tol.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vector.tol.R;
import com.vector.tol.greendao.model.Goal;
import com.vector.tol.ui.adapter.entity.CustomMultiItem;

public class MomentsAdapter extends BaseMultiItemQuickAdapter<CustomMultiItem, BaseViewHolder> {

    public MomentsAdapter() {
        super(null);
        addItemType(1, R.layout.moment_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, CustomMultiItem item) {
        switch (item.getItemType()) {
            case 1:
                convertGoal(holder,(Goal) item.getObject());
                break;
        }
    }

    private void convertGoal(BaseViewHolder holder, Goal item) {
        holder.setText(R.id.name_text,item.getName());
        // A null local status keeps the real name. 0 shows an "[encrypted data]" label, and -1
        // shows the same label marked as failed decryption.
        Integer status = item.getLocalStatus();
        if (status != null) {
            switch (status) {
                case 0:
                    holder.setText(R.id.name_text,"[加密数据]");
                    break;
                case -1:
                    holder.setText(R.id.name_text,"[加密数据：解密失败]");
                    break;
            }
        }
        TextView status_text = holder.getView(R.id.status_text);
        // A null status maps to -1, which avoids unboxing null in the switch and falls to the
        // default branch that hides the badge. 1 shows "completed" in time_guilt_free_play and 2
        // shows "abandoned" in app_theme2, and both hide start_container.
        switch (item.getStatus() != null ? item.getStatus() : -1) {
            case 1:
                status_text.setVisibility(View.VISIBLE);
                status_text.setTextColor(mContext.getResources().getColor(R.color.time_guilt_free_play,null));
                status_text.setText("已完成");
                holder.setGone(R.id.start_container, false);
                break;
            case 2:
                status_text.setVisibility(View.VISIBLE);
                status_text.setTextColor(mContext.getResources().getColor(R.color.app_theme2,null));
                status_text.setText("已放弃");
                holder.setGone(R.id.start_container, false);
                break;
            default:
                status_text.setVisibility(View.GONE);
        }
    }

}
