/*
 * Top-level expandable goal node with an untyped payload and CustomMultiItem children; its level
 * and item type are both always 0.
 */
package com.vector.tol.ui.adapter.entity;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class GoalMultiItem extends AbstractExpandableItem<CustomMultiItem> implements MultiItemEntity {

    private Object mObject;

    public Object getObject() {
        return mObject;
    }

    public void setObject(Object object) {
        mObject = object;
    }

    @Override
    public int getItemType() {
        // Delegates to getLevel, so every instance reports item type 0.
        return getLevel();
    }

    @Override
    public int getLevel() {
        return 0;
    }
}
