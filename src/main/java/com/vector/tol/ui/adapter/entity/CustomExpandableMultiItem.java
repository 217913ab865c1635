/*
 * Expandable list node carrying an untyped payload and an item type that doubles as its level.
 * getSubItemSize counts children, replacing each expandable child with its own count when
 * hasSubItemExpand is set.
 */
package com.vector.tol.ui.adapter.entity;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class CustomExpandableMultiItem<T> extends AbstractExpandableItem<MultiItemEntity> implements MultiItemEntity {

    private Object mObject;
    private int mItemType;
    private boolean hasSubItemExpand = false;

    public CustomExpandableMultiItem(Object object, int itemType) {
        mObject = object;
        mItemType = itemType;
    }


    @Override
    public int getItemType() {
        return mItemType;
    }

    public void setItemType(int itemType) {
        mItemType = itemType;
    }

    public Object getObject() {
        return mObject;
    }

    public void setObject(Object object) {
        mObject = object;
    }

    /**
     * The level equals the item type, so any change to the type through setItemType also changes
     * the level.
     */
    @Override
    public int getLevel() {
        return mItemType;
    }

    public void setHasSubItemExpand(boolean hasSubItemExpand) {
        this.hasSubItemExpand = hasSubItemExpand;
    }

    public boolean isHasSubItemExpand() {
        return hasSubItemExpand;
    }

    /**
     * Example: three children, one of them expandable with four children of its own. With the flag
     * set the count is 3 − 1 + 4 = 6; without it, 3. Nested children apply their own flag, and
     * null children give 0.
     */
    public int getSubItemSize(){
        List<MultiItemEntity> subItems = getSubItems();
        if (subItems == null) return 0;

        if (!hasSubItemExpand) return subItems.size();

        int result = subItems.size();
        for (MultiItemEntity entity : subItems) {
            if(entity instanceof CustomExpandableMultiItem){
                result--;
                result += ((CustomExpandableMultiItem) entity).getSubItemSize();
            }
        }

        return result;
    }

}
