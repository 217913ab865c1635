/*
 * Multi-type row holding an untyped payload, its view type and a position number. Callers cast the
 * payload by type; WeekAdapter expects a DaysCoin for TYPE_MAIN and a String or String[] for
 * headers.
 */
package com.vector.tol.ui.adapter.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class CustomMultiItem<T> implements MultiItemEntity {

    private Object mObject;
    private int mItemType;
    /**
     * Defaults to 0 and changes only through setPosition.
     */
    private int position;


    public CustomMultiItem(Object object, int itemType) {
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

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
