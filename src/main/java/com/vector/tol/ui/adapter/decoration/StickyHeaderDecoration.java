/*
 * Keeps an external pinned header in sync with the list. On each draw it finds the nearest header
 * row at or above the first visible position. When that differs from the cached mPosition,
 * updatePosition fills in the name, child count, arrow rotation and add button from that header.
 * reset clears the cache so the next draw refills even at the same position.
 */
package com.vector.tol.ui.adapter.decoration;

import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.vector.tol.constant.GoalSubType;
import com.vector.tol.ui.adapter.GoalExpandableAdapter;
import com.vector.tol.ui.adapter.entity.CustomExpandableMultiItem;
import com.vector.tol.ui.adapter.entity.GoalItemHeader;

public class StickyHeaderDecoration extends RecyclerView.ItemDecoration {

    private final GoalExpandableAdapter adapter;
    private final RecyclerView parent;
    private final TextView mName;
    private final TextView mTotal;
    private final View mArrow;
    private final View mAddBlock;
    /**
     * -1 means nothing is shown yet, so the first draw that finds a header always fills it.
     */
    private int mPosition = -1;
    //通过传入adapter拿到第一个可见Item的位置，进而获得概览数据

    public StickyHeaderDecoration(GoalExpandableAdapter adapter, RecyclerView parent, View itemView, TextView name, TextView total, View arrow, View addBlock) {
        this.adapter = adapter;
        this.parent = parent;
        this.mName = name;
        this.mTotal = total;
        this.mArrow = arrow;
        this.mAddBlock = addBlock;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);

        // Without a name view there is no pinned header to update, so drawing does nothing extra.
        if (mName == null) return;

        // The cast requires the list to use a LinearLayoutManager.
        LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
        int firstVisible = layoutManager.findFirstVisibleItemPosition();

        // A negative position means no item is visible, for example when the list is empty.
        if (firstVisible < 0) return;

        // Scans upward to the owning header; if position 7 is a child of the header at 4,
        // firstVisible becomes 4. If no header lies above, the position stays unchanged, and
        // updatePosition leaves the pinned views as they are.
        if (!isHeader(firstVisible)) {
            for (int i = firstVisible - 1; i >= 0; i--) {
                if (isHeader(i)) {
                    firstVisible = i;
                    break;
                }
            }
        }

        // Refilling only on change keeps the arrow animation from restarting on every frame.
        if (mPosition != firstVisible) {
            updatePosition(firstVisible);
        }
    }

    public void updatePosition(int position) {

        MultiItemEntity item = adapter.getItem(position);
        if (item instanceof CustomExpandableMultiItem) {
            CustomExpandableMultiItem expandItem = (CustomExpandableMultiItem) item;
            GoalItemHeader header = (GoalItemHeader) expandItem.getObject();
            // The add block appears only when the subtype is non-null and is none of next, kr,
            // objective or parent.
            boolean showAdd = header.getGoalSubType() != null && header.getGoalSubType() != GoalSubType.next && header.getGoalSubType() != GoalSubType.kr && header.getGoalSubType() != GoalSubType.objective && header.getGoalSubType() != GoalSubType.parent;
            mAddBlock.setEnabled(showAdd);
            mAddBlock.setVisibility(showAdd ? View.VISIBLE : View.GONE);
            mName.setText(header.getName());
            // Uses getSubItemSize, which can include grandchildren when nested expansion is
            // flagged.
            mTotal.setText(expandItem.getSubItemSize() + "");
            if (expandItem.isExpanded()) {
                // Animated to 90 degrees when expanded and back to 0 when collapsed.
                mArrow.animate().rotation(90);
            } else {
                mArrow.animate().rotation(0);
            }

            // Cached only after a header was actually shown; a non-header position leaves the
            // cache alone.
            mPosition = position;
        }
    }

    private boolean isHeader(int position) {
        MultiItemEntity item = adapter.getItem(position);
        return item instanceof CustomExpandableMultiItem;
    }

    public void reset() {
        mPosition = -1;
    }

    public int getPosition() {
        return mPosition;
    }
}
