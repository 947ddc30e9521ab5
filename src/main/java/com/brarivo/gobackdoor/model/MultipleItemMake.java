/*
 * Carries only a view type for a BaseRecyclerViewAdapterHelper multi-type list. HEAD through FIFTH
 * define the values 0 to 4, and setItemType can change the type after construction.
 */
package com.brarivo.gobackdoor.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MultipleItemMake implements MultiItemEntity {
    public static final int HEAD = 0;
    public static final int SECOND = 1;
    public static final int THIRD = 2;
    public static final int FORTH = 3;
    public static final int FIFTH = 4;
    private int itemType;

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public MultipleItemMake(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
