/*
 * Marks a list row with a view type for a BaseRecyclerViewAdapterHelper multi-type adapter, which
 * reads getItemType to pick a layout. FIRST (0) and SECOND (1) are the defined values, though any
 * int is accepted.
 */
package com.brarivo.gobackdoor.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MultipleItemBenefit implements MultiItemEntity {
    private int itemType;
    public static final int FIRST = 0;
    public static final int SECOND = 1;

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public MultipleItemBenefit(int itemType) {
        this.itemType = itemType;
    }


    @Override
    public int getItemType() {
        return itemType;
    }
}
