// Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served by any registry): a group item with sub items and an expanded state.
package com.chad.library.adapter.base.entity;

import java.util.List;

public abstract class AbstractExpandableItem<T> {
    protected boolean mExpandable = false;
    protected List<T> mSubItems;

    public boolean isExpanded() {
        return mExpandable;
    }

    public void setExpanded(boolean expanded) {
        mExpandable = expanded;
    }

    public List<T> getSubItems() {
        return mSubItems;
    }

    @SuppressWarnings("unchecked")
    public void setSubItems(List<? extends T> list) {
        mSubItems = (List<T>) list;
    }

    public abstract int getLevel();
}
