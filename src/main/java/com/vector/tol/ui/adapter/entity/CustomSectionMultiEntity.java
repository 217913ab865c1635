/*
 * Section entity that passes null to the superclass and stores its payload in the inherited field
 * t instead.
 */
package com.vector.tol.ui.adapter.entity;

import com.chad.library.adapter.base.entity.SectionMultiEntity;

public class CustomSectionMultiEntity extends SectionMultiEntity<Object> {
    private final int mItemType;

    /**
     * Builds a non-header entity with the given item type.
     */
    public CustomSectionMultiEntity(Object object, int itemType) {
        super(false, null);
        mItemType = itemType;
        t = object;
    }


    /**
     * Builds an entity with the given header flag; its item type is always 0.
     */
    public CustomSectionMultiEntity(boolean isHeader,Object object) {
        super(isHeader, null);
        mItemType = 0;
        t = object;
    }



    @Override
    public int getItemType() {
        return mItemType;
    }

    public Object getObject() {
        return t;
    }

    public void setObject(Object object) {
        t = object;
    }
}
